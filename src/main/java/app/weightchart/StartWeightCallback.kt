package app.weightchart

/** Called when the weight picked on the personal data page is stored; the page refreshes itself on resume. */
class StartWeightCallback : () -> Unit {
    override fun invoke() {}
}

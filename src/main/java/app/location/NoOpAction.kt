package app.location

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

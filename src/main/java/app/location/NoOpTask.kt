package app.location

object NoOpTask : () -> Unit {
    override fun invoke() = Unit
}

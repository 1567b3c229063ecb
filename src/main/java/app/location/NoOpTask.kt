package app.location

private object NoOpTask : () -> Unit {
    override fun invoke() = Unit
}

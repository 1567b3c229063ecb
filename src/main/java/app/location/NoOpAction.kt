package app.location

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

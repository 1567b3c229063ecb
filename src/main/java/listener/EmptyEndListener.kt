package listener

/** The end listener for a flow whose end needs nothing done. */
class EmptyEndListener private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = EmptyEndListener()
    }
}

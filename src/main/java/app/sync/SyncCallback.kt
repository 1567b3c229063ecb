package app.sync

/** Empty callback used by HomeDailyFragment's sync. */
object SyncCallback : () -> Unit {
    override fun invoke() {}
}

package sync

/** Hears a Google Fit sync start and stop; a failed request ends the sync. */
interface SyncListener {
    fun syncStart()

    fun syncStop()

    fun notifyFailure() = syncStop()
}

package app.backup

/** What the backup code posts on the event bus: a sync is due, or the backup reported, was cleared, or finished. */
enum class BackupEvent {
    SYNC, REPORTED, CLEARED, FINISHED
}

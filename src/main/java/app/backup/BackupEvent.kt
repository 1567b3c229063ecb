package app.backup

/** A cloud sync is due (posted on the event bus). */
enum class BackupEvent {
    SYNC
}

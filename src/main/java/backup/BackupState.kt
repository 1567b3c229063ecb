package backup

/** Where the cloud backup stands, as posted on the event bus: not running, done, or failed. */
enum class BackupState {
    IDLE, SUCCESS, ERROR
}

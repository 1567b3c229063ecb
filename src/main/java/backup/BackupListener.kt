package backup

/** Hears how a cloud sync goes: started (from a clean state), failed with a message, or done. */
interface BackupListener {
    fun onFailed(message: String)

    fun onSucceeded()

    fun onStarted()
}

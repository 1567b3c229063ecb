package app.photosync

/** The result code of the last photo sync step; 0 until one reports. */
object PhotoSyncState {
    @JvmField
    var code = 0
}

package app.photosync

import android.content.Context

/** Hears how deleting the user's cloud data goes (DeleteCloudDataHelper). */
interface DeleteProgressListener {
    fun reportError(s: String)

    fun reportSuccess()

    fun reportUnknownError()

    fun getContext(): Context
}

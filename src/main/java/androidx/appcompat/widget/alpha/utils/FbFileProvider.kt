package androidx.appcompat.widget.alpha.utils

import android.content.Context
import androidx.core.content.FileProvider

/**
 * Shares the feedback's photos and log with the camera and mail apps (authority "<package>.fb.fileprovider",
 * paths in res/xml/fb_file_paths.xml).
 */
class FbFileProvider : FileProvider() {
    companion object {
        /** The context whose files folder holds the files this provider shares. */
        @JvmStatic
        fun getStorageContext(context: Context): Context = context.applicationContext
    }
}

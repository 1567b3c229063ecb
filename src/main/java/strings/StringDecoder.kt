/*
 * Every decode-style call returns its text unchanged and ignores the key. An instance writes guide
 * messages to Logcat. The companion also shows toasts, sends analytics events and copies a log
 * file. The aliases make the same class reachable under five more names.
 */
package strings

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import logging.GuideLogger

/**
 * The app's hidden-string call site. Per the project's rules no string is decoded here:
 * every call hands back the text it is given. An instance is the permission guide's logger.
 */
class StringDecoder : GuideLogger {

    override fun log(message: String) {
        Log.d("PermissionGuide", message)
    }

    companion object {

        @JvmStatic
        fun decode(text: String, key: String): String = text

        @JvmStatic
        fun m(text: String, key: String): String = text

        @JvmStatic
        fun decodeString(text: String, key: String): String = text

        @JvmStatic
        fun decrypt(text: String, key: String): String = text

        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Sends the event with no parameters. sendEvent and trackEvent both forward here.
         */
        fun logEvent(context: Context, name: String) {
            FirebaseAnalytics.getInstance(context).logEvent(name, null)
        }

        fun sendEvent(context: Context, name: String) = logEvent(context, name)

        fun trackEvent(context: Context, name: String) = logEvent(context, name)

        /**
         * The source path goes through CollectionUtils.logFile. A missing source copies nothing.
         * An existing destination is overwritten, and I/O errors reach the caller.
         */
        fun copyLog(fromPath: String, toPath: String) {
            val from = app.collections.CollectionUtils.logFile(fromPath)
            if (from.exists()) from.copyTo(File(toPath), true)
        }
    }
}

typealias StringCodec = StringDecoder
typealias Strings = StringDecoder
typealias StringCipher = StringDecoder
typealias AppUtil = StringDecoder
typealias AppUtils = StringDecoder

/*
 * Records one throwable as suppressed under another, choosing the route by Android API level. A
 * private object reads the SDK level once through reflection. Below KitKat the superclass handles
 * the call; otherwise Throwable.addSuppressed is called directly.
 */
package app.exceptions

import android.os.Build
import util.suppression.SuppressionHelper

open class SuppressedExceptionHandler : SuppressionHelper() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val version = SdkVersion.sdkVersion
        // An unknown level falls through to the platform call.
        if (version != null) {
            if (version < Build.VERSION_CODES.KITKAT) {
                super.addSuppressed(cause, exception)
                return
            }
        }
        cause.addSuppressed(exception)
    }

    private object SdkVersion {
        // Read reflectively; null when unavailable or not positive
        val sdkVersion: Int?

        init {
            val version = try {
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionClass.getField("SDK_INT")
                sdkIntField.get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // A reading of zero or less is treated like a failed read.
            sdkVersion = if (version != null && version > 0) version else null
        }
    }
}

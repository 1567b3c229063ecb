/*
 * Returns the app version code, cached in SettingsStore.ninthLong. A stored value of -1 means
 * nothing is cached yet, so the code is read once from PackageManager and stored.
 */
package app.prefs

import android.content.Context
import android.os.Build
import app.oldstore.SettingsStore

class VersionCodeSupplier(
    private val context: Context,
    private val settings: Settings2
) : () -> Int {
    override fun invoke(): Int {
        val store = SettingsStore.getInstance(settings.appContext)
        var versionCode: Long = store.ninthLong
        if (versionCode == -1L) {
            try {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                // Reads longVersionCode from Android P onward and the int versionCode before that.
                versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure, 0 is cached, so later calls return 0 without querying PackageManager
                // again.
                versionCode = 0L
            }
            val currentStore = SettingsStore.getInstance(context)
            currentStore.ninthLong = versionCode
        }
        // toInt keeps only the low 32 bits of the long version code.
        return versionCode.toInt()
    }
}

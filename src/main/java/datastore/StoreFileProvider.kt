/*
 * Chooses the file backing the DataStore and logs the chosen absolute path together with the
 * application context through ErrorReporter before returning it. Below API 24 it uses the standard
 * preferences file in normal storage. From API 24 on, the file sits in the files directory of
 * device-protected storage, with a name built around context.name.
 */
package datastore

import android.os.Build
import androidx.datastore.preferences.preferencesDataStoreFile
import app.tasks.ErrorReporter
import strings.StringDecoder
import java.io.File

internal class StoreFileProvider(
    private val context: StoreContext
) : () -> File {

    override fun invoke(): File {
        val storageDir: File
        // createDeviceProtectedStorageContext exists only from API 24, so older devices fall back
        // to the regular preferences location.
        if (Build.VERSION.SDK_INT < 24) {
            storageDir = context.context.preferencesDataStoreFile(context.name)
        } else {
            storageDir = File(
                context.context.createDeviceProtectedStorageContext().filesDir,
                StringDecoder.decode("", "") + context.name + StringDecoder.decode("", "")
            )
        }
        val message = StringDecoder.decode("", "") + storageDir.absolutePath +
            StringDecoder.decode("", "") + context.context.applicationContext
        ErrorReporter.log(
            "",
            "",
            message,
            "",
            ""
        )
        return storageDir
    }
}

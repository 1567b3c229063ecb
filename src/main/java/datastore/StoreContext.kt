package datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A named preferences file that the store delegates read and write; the file is opened on first use.
 */
open class StoreContext(val context: Context, val name: String) {

    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    internal val dataStore: DataStore<Preferences> by lazy(StoreFileCheck(this))
}

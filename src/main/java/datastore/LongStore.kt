/*
 * Describes one long-valued setting for AbstractStore: its key name, its default value and whether
 * it persists.
 */
package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

internal class LongStore(
    private val key: String,
    private val default: Long
) : AbstractStore<Long>() {

    private val persistent: Boolean

    init {
        // Persistence is fixed to true for every instance.
        this.persistent = true
    }

    override fun createKey(): Preferences.Key<Long> {
        // The DataStore key uses the given name exactly as it is.
        return longPreferencesKey(
            key
        )
    }

    override fun isPersistent(): Boolean {
        return persistent
    }

    override fun getKey(): String {
        return key
    }

    override fun getDefault(): Long {
        return default
    }
}

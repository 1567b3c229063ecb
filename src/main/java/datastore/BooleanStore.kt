/*
 * Boolean form of AbstractStore: it builds a boolean key from the name, returns the given default
 * when the key is absent, and has persistent fixed to true so every save blocks until written.
 */
package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class BooleanStore(
    private val key: String,
    private val default: Boolean
) : AbstractStore<Boolean>() {

    private val persistent: Boolean

    init {
        this.persistent = true
    }

    override fun createKey(): Preferences.Key<Boolean> {
        return booleanPreferencesKey(
            key
        )
    }

    override fun isPersistent(): Boolean {
        return persistent
    }

    override fun getKey(): String {
        return key
    }

    override fun getDefault(): Boolean {
        return default
    }
}

/*
 * String form of AbstractStore: it builds a string key from the name, returns the given default
 * when the key is absent, and has persistent fixed to true so every save blocks until written.
 */
package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class StringStore(
    private val key: String,
    private val default: String
) : AbstractStore<String>() {

    private val persistent: Boolean

    init {
        this.persistent = true
    }

    override fun getDefault(): String {
        return default
    }

    override fun getKey(): String {
        return key
    }

    override fun createKey(): Preferences.Key<String> {
        val key = this.key
        return stringPreferencesKey(key)
    }

    override fun isPersistent(): Boolean {
        return persistent
    }
}

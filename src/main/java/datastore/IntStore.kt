package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Concrete implementation of AbstractStore for storing int preferences.
 *
 * This store knows how to:
 * - Create the appropriate DataStore key (Preferences.Key<Int>)
 * - Save synchronously
 */
internal class IntStore(
    private val key: String,
    private val default: Int
) : AbstractStore<Int>() {

    private val persistent: Boolean

    init {
        this.persistent = true
    }

    override fun createKey(): Preferences.Key<Int> {
        return intPreferencesKey(
            key
        )
    }

    override fun isPersistent(): Boolean {
        return persistent
    }

    override fun getKey(): String {
        return key
    }

    override fun getDefault(): Int {
        return default
    }
}

package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey

/**
 * Concrete implementation of AbstractStore for storing float preferences.
 *
 * This store knows how to:
 * - Create the appropriate DataStore key (Preferences.Key<Float>)
 * - Save synchronously
 */
internal class FloatStore(
    private val key: String,
    private val default: Float
) : AbstractStore<Float>() {

    private val persistent: Boolean

    init {
        this.persistent = true
    }

    override fun createKey(): Preferences.Key<Float> {
        return floatPreferencesKey(
            key
        )
    }

    override fun isPersistent(): Boolean {
        return persistent
    }

    override fun getKey(): String {
        return key
    }

    override fun getDefault(): Float {
        return default
    }
}

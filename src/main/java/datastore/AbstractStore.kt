/*
 * Base for typed preference values used as property delegates on a StoreContext, where getValue
 * and setValue route to load and save. Subclasses supply the key name, the default, the typed
 * DataStore key and whether a save blocks. Each save writes the value together with a long
 * timestamp under a second key derived from getKey(). Each load blocks on the store's current
 * snapshot and falls back to the default when the key is absent.
 */
package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import strings.StringDecoder
import kotlin.reflect.KProperty

internal abstract class AbstractStore<T> {

    abstract fun getKey(): String

    abstract fun getDefault(): T

    // When true, a save blocks until the store has been written
    abstract fun isPersistent(): Boolean

    abstract fun createKey(): Preferences.Key<T>

    /**
     * A blocking save returns only after the edit finishes. Otherwise the edit is launched in
     * context.scope, so a load made right afterwards may still see the old value.
     */
    fun save(context: StoreContext, property: KProperty<*>, newValue: T) {
        val dataStore = context.dataStore
        val key = createKey()
        val parent = context.scope

        if (isPersistent()) {
            runBlocking {
                dataStore.edit { preferences ->
                    preferences[key] = newValue
                    // The value and its timestamp key are set in the same edit, so they are
                    // written together.
                    preferences[longPreferencesKey(getKey() + StringDecoder.decode("", ""))] =
                        System.currentTimeMillis()
                }
            }
        } else {
            parent.launch {
                dataStore.edit { preferences ->
                    preferences[key] = newValue
                    preferences[longPreferencesKey(getKey() + StringDecoder.decode("", ""))] =
                        System.currentTimeMillis()
                }
            }
        }
    }

    fun load(context: StoreContext, property: KProperty<*>): T {
        val key = createKey()
        var result = getDefault()
        // The predicate always returns true, so only the first emitted snapshot is read before
        // collection stops.
        runBlocking {
            context.dataStore.data.first { preferences ->
                result = preferences[key] ?: getDefault()
                true
            }
        }
        return result
    }

    operator fun getValue(thisRef: StoreContext, property: KProperty<*>): T = load(thisRef, property)

    operator fun setValue(thisRef: StoreContext, property: KProperty<*>, value: T) = save(thisRef, property, value)
}

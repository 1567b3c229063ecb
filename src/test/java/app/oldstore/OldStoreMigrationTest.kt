/*
 * Checks that OldDataStoreUtils.migrateStore copies every value, an int and a string set, from one
 * Preferences DataStore into another. Both stores are files in a fresh temporary folder. The
 * migration runs only after the old store's edit has returned, so both values are already written
 * when it reads them.
 */
package app.oldstore

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OldStoreMigrationTest {
    /**
     * The rule deletes the folder after each test, so store files never carry values from one run
     * to the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    // every value of the old store, a set of strings among them, is copied into the new one
    @Test
    fun theOldStoresValuesMoveToTheNewStore() = runBlocking {
        val old = PreferenceDataStoreFactory.create { java.io.File(folder.root, "old.preferences_pb") }
        val new = PreferenceDataStoreFactory.create { java.io.File(folder.root, "new.preferences_pb") }
        old.edit {
            it[intPreferencesKey("count")] = 3
            it[stringSetPreferencesKey("days")] = setOf("mon", "tue")
        }
        OldDataStoreUtils.migrateStore(old, new, {}, RuntimeEnvironment.getApplication())
        // first() takes a single snapshot of the new store, taken after migrateStore has returned.
        val moved = new.data.first()
        assertEquals(3, moved[intPreferencesKey("count")])
        // The sets are compared as sets, so the order of mon and tue does not matter.
        assertEquals(setOf("mon", "tue"), moved[stringSetPreferencesKey("days")])
    }
}

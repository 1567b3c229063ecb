/*
 * Moves every preference from an older DataStore file into SettingsStore's legacy store, then
 * empties the old store. oldDataStore opens the old file lazily, and only when SettingsStore's P0
 * flag is set and the file is non-empty; otherwise it clears the flag and yields null.
 * checkNeedWriteOldSpToDeviceProtectedFile runs on GlobalScope and checks every 200 ms for a file
 * in device-protected storage. Once that file exists, it calls migrateStore a single time, guarded
 * by migrated. migrateStore copies each entry by rebuilding a typed key from the runtime type of
 * the entry's value.
 */
package app.oldstore

import android.content.Context
import android.os.Build
import androidx.appcompat.widget.e1_2
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.log.LogHelper
import strings.StringDecoder
import java.io.File

object OldDataStoreUtils {
    val oldStoreFileName = StringDecoder.decode("", "")

    /**
     * Evaluated once, on the first read of value; a null result is cached as well, so the decision
     * holds for the object's lifetime.
     */
    val oldDataStore = lazy<DataStore<Preferences>?> {
        // check throws IllegalStateException when the decoded name is empty, so the first read of
        // value fails instead of opening a nameless file.
        check(oldStoreFileName.isNotEmpty()) {
            StringDecoder.decode("", "")
        }
        val context = FastingApp.appContext
        val oldStoreFile = context.preferencesDataStoreFile(oldStoreFileName)

        // All three conditions must hold; a missing or zero-length file means there is nothing to
        // migrate.
        val flagP0 = SettingsStore.instance(context).isFlagP0() && oldStoreFile.exists() && oldStoreFile.length() > 0

        if (flagP0) {
            // The produceFile lambda rebuilds the same path as oldStoreFile and logs it before
            // handing it to the factory.
            PreferenceDataStoreFactory.create {
                val file: File = context.preferencesDataStoreFile(oldStoreFileName)
                val message = StringDecoder.decode("", "") + file.absolutePath
                StringDecoder.decode("", "")
                LogHelper.log("", "", message, "", "")
                file
            }
        } else {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            // Clearing the flag here sends later checker calls into their first branch, so no
            // migration is attempted.
            SettingsStore.instance(context).clearFlagP0()
            null
        }
    }

    /**
     * The when yields keys of different types; the unchecked cast is what lets set accept the
     * value, and the key chosen always matches the value's runtime type.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun migrateStore(
        oldDataStore: DataStore<Preferences>?,
        newDataStore: DataStore<Preferences>?,
        checkNeedWriteOldSpToDeviceProtectedFile: (context: Context) -> Unit,
        context: Context
    ) {
        val message = StringDecoder.decode("", "") + oldDataStore + StringDecoder.decode("", "") + newDataStore
        StringDecoder.decode("", "")
        LogHelper.log("", "", message, "", "")
        // Nothing is copied if either store is missing; only a missing new store invokes the
        // callback, which is the checker when called from there.
        if (oldDataStore == null || newDataStore == null) {

            if (newDataStore == null) checkNeedWriteOldSpToDeviceProtectedFile(context)
            return
        } else {
            // first() takes one snapshot of the old store; edit writes all entries in one
            // transaction, so an exception in any entry commits none of them.
            oldDataStore.data.first().run {
                newDataStore.edit { mutablePreferences ->
                    this@run.asMap().entries.forEach { e ->
                        val name = e.key.name
                        val value = e.value
                        val entryMessage = StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + value
                        StringDecoder.decode("", "")
                        LogHelper.log("", "", entryMessage, "", "")
                        // For example, an Int value under some name gets intPreferencesKey with
                        // that name, so it keeps its name and type; a Set maps to a string-set
                        // key, and any other type throws IllegalArgumentException.
                        mutablePreferences.set(
                            when (value) {
                                is String -> stringPreferencesKey(name)
                                is Int -> intPreferencesKey(name)
                                is Boolean -> booleanPreferencesKey(name)
                                is Float -> floatPreferencesKey(name)
                                is Double -> doublePreferencesKey(name)
                                is Long -> longPreferencesKey(name)
                                is Set<*> -> stringSetPreferencesKey(name)
                                else -> throw IllegalArgumentException(StringDecoder.decode("", "") + value.javaClass)
                            } as Preferences.Key<Any>, value
                        )
                    }
                }
            }
        }


        e1_2.o("", "", "", "", "", "", "", "")
    }

    /**
     * Set before the migration starts, so later calls, including the one migrateStore can make
     * back into the checker, fall into the empty branch.
     */
    var migrated = false

    // Retries every 200 ms until the device-protected preferences file exists, then migrates once.
    fun checkNeedWriteOldSpToDeviceProtectedFile(context: Context) {
        // Each call launches a new coroutine; the retry path calls this function again after the
        // delay rather than looping inside one coroutine.
        GlobalScope.launch {
            when {
                // createDeviceProtectedStorageContext needs API 24 (N), so older devices give up
                // and clear the flag.
                oldDataStore.value == null || !SettingsStore.instance(context)
                    .isFlagP0() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N -> {
                    val message = StringDecoder.decode("", "") + oldDataStore.value +
                        StringDecoder.decode("", "") + SettingsStore.instance(context).isFlagP0() +
                        StringDecoder.decode("", "") + Build.VERSION.SDK_INT
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    SettingsStore.instance(context).clearFlagP0()
                }

                migrated -> {}
                else -> {
                    val fileName = oldStoreFileName
                    val oldStoreFile = context.preferencesDataStoreFile(fileName)
                    val oldSpFile =
                        File(
                            context.createDeviceProtectedStorageContext().filesDir,
                            StringDecoder.decode("", "") + fileName + StringDecoder.decode("", "")
                        )
                    // An empty old file has nothing to move, so the flag is simply cleared in the
                    // else branch.
                    if (oldStoreFile.length() > 0) {
                        if (oldSpFile.exists()) {
                            migrated = true
                            // runBlocking holds this coroutine's thread until copying, clearing
                            // and logging have all finished.
                            runBlocking {
                                migrateStore(
                                    oldDataStore.value,
                                    SettingsStore.instance(context).legacyStore.value,
                                    ::checkNeedWriteOldSpToDeviceProtectedFile,
                                    context
                                )
                                // deleteOnExit only schedules removal for when the VM exits, so
                                // the edit below is what empties the store right away.
                                oldStoreFile.deleteOnExit()
                                oldDataStore.value?.edit {
                                    it.clear()
                                }
                                SettingsStore.instance(context).clearFlagP0()
                                val message = StringDecoder.decode("", "") + oldStoreFile.length()
                                StringDecoder.decode("", "")
                                LogHelper.log("", "", message, "", "")
                            }
                        } else {
                            e1_2.o("", "", "", "", "", "", "", "")
                            // If the device-protected file appears 500 ms later, about three
                            // rechecks run, each in a fresh coroutine.
                            delay(200)
                            checkNeedWriteOldSpToDeviceProtectedFile(context)
                        }
                    } else {
                        SettingsStore.instance(context).clearFlagP0()
                    }
                }
            }
        }
    }
}

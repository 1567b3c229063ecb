/*
 * Creates the preferences DataStore for a StoreContext, with its file location supplied by
 * StoreFileProvider. An empty store name is refused with an IllegalStateException before any file
 * is chosen.
 */
package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import strings.StringDecoder

internal class StoreFileCheck(
    private val context: StoreContext
) : () -> DataStore<Preferences> {

    override fun invoke(): DataStore<Preferences> {
        val name = context.name
        // Only an empty name fails this check; a blank name made of spaces passes.
        if (name.length <= 0) {
            val message = StringDecoder.decode("", "")
            throw IllegalStateException(message)
        } else {
            return PreferenceDataStoreFactory.create(produceFile = StoreFileProvider(context))
        }
    }
}

package app.backup

import android.content.Context
import app.util2.TextViewUtils
import strings.StringDecoder

/**
 * When each setting was last changed: a time in millis under the setting's key, kept in
 * a preferences file and cached in memory for the backup merge.
 */
class LongPrefStore private constructor(context: Context) {

    @JvmField
    val context: Context = context.applicationContext

    @JvmField
    val prefsName: String = StringDecoder.decode("", "")

    val prefName: String
        get() = prefsName

    @JvmField
    val cache: HashMap<String, Long> = HashMap()

    init {
        for ((key, value) in preferences().all) {
            if (value is Long) {
                cache[key] = value
            }
        }
    }

    private fun preferences() =
        TextViewUtils.migrateSharedPreferences(context, prefsName).getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun saveLong(value: Long, key: String) {
        cache[key] = value
        preferences().edit().putLong(key, value).apply()
    }

    fun save(value: Long, key: String) = saveLong(value, key)

    fun record(value: Long, key: String) = saveLong(value, key)

    companion object {
        @Volatile
        private var instance: LongPrefStore? = null

        @JvmField
        val companion: Companion = this

        @JvmStatic
        fun getInstance(context: Context): LongPrefStore {
            return instance ?: synchronized(this) {
                instance ?: LongPrefStore(context).also { instance = it }
            }
        }

        @JvmStatic
        fun get(context: Context): LongPrefStore = getInstance(context)

        @JvmStatic
        fun instance(context: Context): LongPrefStore = getInstance(context)

        /** Forgets when each setting changed, cache and file (as deleting the local data does), once the cloud copy is deleted. */
        @JvmStatic
        fun clear(context: Context) {
            val store = getInstance(context)
            store.cache.clear()
            store.preferences().edit().clear().apply()
        }
    }
}

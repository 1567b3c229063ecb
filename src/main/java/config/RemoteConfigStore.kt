package config

/**
 * The remote config values the app has received, by name. No remote config service is on hand,
 * so it holds none and every read gives its default.
 */
class RemoteConfigStore private constructor() {
    private val values = HashMap<String, String>()

    fun getString(name: String?, defaultValue: String): String = values[name] ?: defaultValue

    companion object {
        private val instance = RemoteConfigStore()

        @JvmStatic
        fun getInstance(): RemoteConfigStore = instance
    }
}

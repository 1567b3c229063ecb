package app.tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/**
 * firebase-config's client (the library is not served here), as CallbackAdapter's fetch-then-activate step uses it:
 * its executor and its fetched and active configs. No config is fetched here (config.RemoteConfigStore holds none),
 * so the fetched configs stay empty and activating them changes nothing.
 */
class RemoteConfigClient(@JvmField val executor: Executor) {
    @JvmField val fetchedConfigs = ConfigCache()
    @JvmField val activatedConfigs = ConfigCache()

    /** One stored set of config values, null until one is stored. */
    class ConfigCache {
        @Volatile
        var values: Map<String, String>? = null

        fun get(): Task<Map<String, String>?> = Tasks.forResult(values)
    }

    /** Once both configs are read: makes the fetched configs the active ones; true when there were some. */
    class Activation(private val client: RemoteConfigClient, private val fetched: Task<Map<String, String>?>) :
        Continuation<List<Task<*>>, Task<Boolean>> {
        override fun then(task: Task<List<Task<*>>>): Task<Boolean> {
            val values = if (fetched.isSuccessful) fetched.result else null
            if (values == null) return Tasks.forResult(false)
            client.activatedConfigs.values = values
            return Tasks.forResult(true)
        }
    }
}

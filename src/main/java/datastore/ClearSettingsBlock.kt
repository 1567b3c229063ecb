package datastore

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that empties the settings file of [store], so every setting reads its default again. */
class ClearSettingsBlock(private val store: StoreContext, completion: Continuation<Any?>?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { store.dataStore.edit { it.clear() } }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/*
 * Receives an Int, stores it as the captured Measurement's longitude, then on an IO coroutine
 * compares that Measurement with both the cached value and the DAO's first record. If they differ,
 * it replaces the cache, hands an InsertDayCalorieTask to AsyncUtils.runWithCallback, and posts
 * true on a LiveEventBus channel. Otherwise it only logs.
 */
package app.model2

import strings.StringDecoder
import app.log.CommPool
import app.model.Measurement
import app.observer.AsyncUtils
import app.observer.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.jeremyliao.liveeventbus.LiveEventBus

class DayCalorieUpdateLambda(private val h: Measurement): Function1<Int, Unit> {
    /**
     * Always null here, so runWithCallback is given no continuation.
     */
    private val continuation: Callback<Unit>? = null
    override operator fun invoke(o1: Int) {
        CommPool.logCommon(StringDecoder.decodeString("", "") + o1)
        // Set before launching, so the comparison below sees the new value; for example 7 becomes
        // 7.0f.
        h.longitude  = o1 *1.0f
        CoroutineScope(Dispatchers.IO).launch {
            // Seeds the cache from the first stored record so later calls have something to
            // compare with. If the DAO also returns null, the cache stays null.
            if(DayCalorieCache.CacheAccess.getCurrent() == null){
                DayCalorieCache.CacheAccess.setCurrent(DayCalorieCache.getCalorieDao(
                    DayCalorieCache.instance).getFirst())
            }
            var a = DayCalorieCache.CacheAccess.getCurrent()
            val c = DayCalorieCache.instance
            var b = DayCalorieCache.getCalorieDao(c).getFirst()
            // Only store and notify when the cached or stored values differ from the new ones
            if(!(a?.latitude == h.latitude && a.longitude == h.longitude && b?.latitude == h.latitude && b.longitude == h.longitude)){
                CommPool.logCommon( StringDecoder.decodeString("", "")+ a?.latitude + '_' + a?.longitude + StringDecoder.decodeString("", "") +h.latitude+"_"+h.longitude)
                // A null cached or stored record fails the equality test and also ends up here.
                // The cache is updated before the insert is queued, so the next call compares
                // against h.
                DayCalorieCache.CacheAccess.setCurrent(h)
                @Suppress("UNCHECKED_CAST")
                val t = InsertDayCalorieTask(h, c as DayCalorieCache<Any?>, null)
                AsyncUtils.runWithCallback(continuation, t)
                LiveEventBus.get<Boolean>(StringDecoder.decodeString("", "")).post(true)
            }else{
                val builder = StringBuilder()
                builder.append(StringDecoder.decodeString("", ""))
                androidx.datastore.preferences.protobuf.e_2.n(builder, h.latitude, "", "")
                CommPool.logCommon(builder.append(h.longitude).toString())
            }
        }
    }
}

/*
 * Logs each product, stores the products as today's eaten food through the model's food DAO, posts
 * a message on a LiveEventBus channel and returns true. The class lets callers start that suspend
 * call as a plain function of a continuation: startCoroutineUninterceptedOrReturn gives back
 * either the result or the suspension marker.
 */
package app.model2

import com.jeremyliao.liveeventbus.LiveEventBus
import app.model.Task
import app.log.LogWriter
import strings.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun WeightPlanModel<Any?>.addTodayEatFood(products: List<Task>, needToast: Boolean): Boolean {
    products.forEach {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        androidx.appcompat.widget.e1_2.p(builder, it.firstSeen, "", "")
        androidx.datastore.preferences.protobuf.e_2.n(builder, it.value, "", "")
        val message = builder.append(it.typeId).toString()
        LogWriter.write(message)
    }
    val todayMeals = Task.TaskHelper.decodeAll(products, true)
    getFoodDao().insertTracks(todayMeals)
    val des = if (needToast) {
        // With needToast the first product's title is appended, so in that case the list must hold
        // at least one product.
        StringDecoder.decode("", "") + products[0].title
    } else {
        StringDecoder.decode("", "")
    }
    LiveEventBus.get<String>(StringDecoder.decode("", "")).post(des)
    // True comes back whenever none of the steps above threw.
    return true
}

// addTodayEatFood in the compiled-coroutine form its callers hand to AsyncUtils.launch/execute.
@Suppress("UNCHECKED_CAST")
class AddTodayEatFoodCoroutine(
    private val products: List<Task>,
    private val model: WeightPlanModel<*>,
    private val needToast: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { (model as WeightPlanModel<Any?>).addTodayEatFood(products, needToast) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/*
 * Turns the id into a key with Logger.transform, looks the product up in the preset DAO and
 * sanitizes it when found. It returns null when there is no match. FoodDetailFetch wraps this
 * suspend call as a function of a continuation, started directly or returning the suspension
 * marker.
 */
package app.model2

import app.model.Product
import strings.StringDecoder
import app.codec.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun FoodPresetHolder<*>.fetchFoodDetail(id: String): Product? {
    val dao = getDao()
    val key = Logger.transform(id, StringDecoder.decode("", "").toCharArray())
    var matchFood = dao.getProductByKey(key)
    matchFood?.let { it ->
        Product.ProductJson.sanitizeAll(listOf(it), false)
    }
    return matchFood
}

// fetchFoodDetail in the compiled-coroutine form its callers hand to AsyncUtils.execute.
class FoodDetailFetch(
    private val holder: FoodPresetHolder<*>,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { holder.fetchFoodDetail(id) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

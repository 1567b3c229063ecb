/*
 * Looks up a Product by a name that Logger.transform derives from foodName and a decoded key. A
 * found product is also passed through sanitizeAll with false, and the product is returned, or
 * null when there is no match. PersonalFoodDetailAction wraps this suspend call as a plain
 * function of a Continuation.
 */
package app.model2

import strings.StringDecoder
import app.collections.CollectionUtils
import app.model.Product
import app.codec.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun personalFoodDetail(holder: FoodPresetHolder<Any>, foodName: String): Product? {
    val dao = holder.getDao()
    val t = StringDecoder.decodeString("", "")
    val s = Logger.transform(foodName, t.toCharArray())
    val user = dao.getProductByName(s)
    if(user != null ){
        CollectionUtils.listOf(user).let { Product.ProductJson.sanitizeAll(it, false) }
    }
    return user
}

// personalFoodDetail in the compiled-coroutine form its callers hand to AsyncUtils.execute.
@Suppress("UNCHECKED_CAST")
class PersonalFoodDetailAction(
    private val holder: FoodPresetHolder<*>,
    private val foodName: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { personalFoodDetail(holder as FoodPresetHolder<Any>, foodName) }
        // Runs the block on the caller's thread until it first suspends. It returns the result
        // directly, or COROUTINE_SUSPENDED and resumes the given continuation later. The
        // completion argument is not kept.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

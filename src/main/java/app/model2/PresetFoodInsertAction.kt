/*
 * Inserts preset foods into the holder's preset database. First it drops items whose quantity is
 * not 1, then keeps only those whose sanitized title has no existing count. What remains is
 * sanitized, given state 1 and inserted in one insertAll call. Both predicates log the items they
 * select. PresetFoodInsertAction wraps the suspend function as a function of a Continuation.
 */
package app.model2

import strings.StringDecoder
import app.log.CommPool
import app.model.Product
import app.log.LogTaskUtils
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

suspend fun insertPresetFoodIfNeed(presetFoods: List<Product>?, holder: FoodPresetHolder<Any>) {
    // Works on a copy so the caller's list is never changed. The quantity filter runs first, so
    // the database is only queried for quantity-1 items.
    val list = presetFoods?.let { ArrayList(it) }.also { presetFoods ->
        presetFoods?.removeAll(PresetFoodFilter)
    }.also { presetFoods ->
        presetFoods?.retainAll(
            PresetFoodMissingPredicate(
                holder
            )
        )
    }
    // A null input, an empty input, or a list where every item was filtered out ends here with no
    // log and no insert.
    if(list.isNullOrEmpty()){
        return
    }
    CommPool.logCommon(StringDecoder.decodeString("", "")+list.size)
    // If sanitizeAll returns null, no state is set and nothing is inserted. If presetDatabase is
    // null, the insert is also skipped.
    list.let { Product.ProductJson.sanitizeAll(it, true) }?.apply {
        forEach {
            it.state = 1
        }
    }?.let{
        holder.presetDatabase?.insertAll(it)
    }

}

object PresetFoodFilter : Function1<Product, Boolean> {
    override fun invoke(p1: Product): Boolean {
        // True means removeAll drops the item. For example, quantity 2 is removed and quantity 1
        // is kept.
        val a = p1.quantity != 1
        if(a){
            LogTaskUtils.log("", "", androidx.appcompat.widget.e1_2.p(StringBuilder().append(StringDecoder.decodeString("", "")), p1.title, "", "").append(StringDecoder.decodeString("", "")).toString(), "", "")
        }
        return a
    }
}

class PresetFoodMissingPredicate(private val holder: FoodPresetHolder<Any>) : Function1<Product, Boolean> {
    override fun invoke(p1: Product): Boolean {
        val db = holder.presetDatabase
        // With no preset database the count is 0, so every item counts as missing and retainAll
        // keeps it.
        val a = db?.countByKeyword(Product.ProductJson.sanitize(p1.title)) ?: 0
        val b = a <= 0
        if(b){
            LogTaskUtils.log("", "", androidx.appcompat.widget.e1_2.p(StringBuilder().append(StringDecoder.decodeString("", "")), p1.title, "", "").append(StringDecoder.decodeString("", "")).toString(), "", "")
        }
        return b
    }
}

// insertPresetFoodIfNeed in the compiled-coroutine form its callers hand to AsyncUtils.launch.
@Suppress("UNCHECKED_CAST")
class PresetFoodInsertAction(
    private val presetFoods: List<Product>?,
    private val holder: FoodPresetHolder<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { insertPresetFoodIfNeed(presetFoods, holder as FoodPresetHolder<Any>) }
        // Behaves the same way as PersonalFoodDetailAction.invoke.
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}

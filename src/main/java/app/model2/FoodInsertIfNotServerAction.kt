/*
 * Inserts a Product through the holder's DAO unless a stored row with the same sanitized title has
 * quantity 1, in which case it only logs. Otherwise it copies the stored row's state, or 0 when
 * there is no row, onto the product, sanitizes a one-item list and inserts it.
 */
package app.model2

import strings.StringDecoder
import app.collections.CollectionUtils
import app.log.CommPool
import app.model.Product

suspend fun insertFoodIfNotServer(holder: FoodPresetHolder<Any>, food: Product) {
    val dao = holder.getDao()
    // The lookup uses the sanitized title so it matches the stored key form.
    val t = Product.ProductJson.sanitize(food.title)
    val item = dao.getProductByKey(t)
    if(item != null && item.quantity == 1){
        val b = androidx.appcompat.widget.e1_2.p(StringBuilder().append(StringDecoder.decodeString("", "")), item.title, "", "").append(StringDecoder.decodeString("", "")).toString()
        CommPool.logCommon(b)
        return
    }
    val builder = StringBuilder()
    builder.append(StringDecoder.decodeString("", ""))
    androidx.appcompat.widget.e1_2.p(builder, food.title, "", "")
    CommPool.logCommon(builder.append(item?.state).toString())
    food.state = item?.state?:0
    val list = CollectionUtils.listOf(food).let { Product.ProductJson.sanitizeAll(it,true) }
    // If sanitizeAll returns null, nothing is inserted.
    if(list != null){
        holder.getDao().insertPurchases(list)
    }
}

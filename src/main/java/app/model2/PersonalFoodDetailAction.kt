package app.model2

import strings.StringDecoder
import app.collections.CollectionUtils
import app.model.Product
import app.codec.Logger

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

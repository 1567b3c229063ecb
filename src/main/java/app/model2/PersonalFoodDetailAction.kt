package app.model2

import strings.StringDecoder
import app.collections.CollectionUtils
import app.model.Product
import app.text.decodeChars

suspend fun personalFoodDetail(holder: FoodPresetHolder<Any>, foodName: String): Product? {
    val dao = FoodPresetHolder.getDao(holder)
    val t = StringDecoder.decodeString("", "")
    val s = foodName.decodeChars(t.toCharArray())
    val user = dao.findByName(s)
    if(user != null ){
        CollectionUtils.listOf(user).let { Product.ProductJson.sanitizeAll(it, false) }
    }
    return user
}

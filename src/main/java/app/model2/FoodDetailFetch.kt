package app.model2

import app.model.Product
import strings.StringDecoder
import app.codec.Logger

suspend fun FoodPresetHolder<*>.fetchFoodDetail(id: String): Product? {
    val dao = getDao()
    val key = Logger.transform(id, StringDecoder.decode("", "").toCharArray())
    var matchFood = dao.getProductByKey(key)
    matchFood?.let { it ->
        Product.ProductJson.sanitizeAll(listOf(it), false)
    }
    return matchFood
}

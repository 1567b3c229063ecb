package app.model2

import app.model.Product
import strings.StringDecoder
import app.tasks.ErrorReporter

suspend fun FoodModel<*>.fetchFoodDetail(id: String): Product? {
    val dao = foodDao
    val key = ErrorReporter.removeChars(id, StringDecoder.decode("", "").toCharArray())
    var matchFood = dao.findById(key)
    matchFood?.let { it ->
        Product.ProductJson.parseAll(listOf(it), false)
    }
    return matchFood
}

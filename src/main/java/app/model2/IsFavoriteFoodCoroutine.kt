/*
 * Suspends while the model's food DAO counts rows matching the name after Logger.transform, and
 * returns true if there is at least one.
 */
package app.model2

import strings.StringDecoder as StringCodec
import app.codec.Logger

class IsFavoriteFoodCoroutine(
    private val model: FavoriteFoodModel<*>,
    private val foodName: String?
) {

    suspend operator fun invoke(): Boolean {
        return FavoriteFoodModel.getDao(model).countByName(
            Logger.transform(foodName, StringCodec.decode("", "").toCharArray())
        ) > 0
    }
}

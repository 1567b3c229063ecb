package app.model2

import strings.StringCodec
import app.textutil.TrimUtils

class IsFavoriteFoodCoroutine(
    private val model: FavoriteFoodModel<Any>,
    private val foodName: String
) {

    suspend operator fun invoke(): Boolean {
        return FavoriteFoodModel.getDao(model).countByName(
            TrimUtils.trimChars(foodName, StringCodec.decode("", "").toCharArray())
        ) > 0
    }
}

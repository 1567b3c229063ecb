package app.model2

import com.jeremyliao.liveeventbus.LiveEventBus
import entity.EatenFood
import app.log.LogWriter
import strings.StringDecoder

suspend fun WeightPlanModel<Any?>.addTodayEatFood(products: List<EatenFood>, needToast: Boolean): Boolean {
    products.forEach {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        androidx.appcompat.widget.e1_2.p(builder, it.foodId, "", "")
        androidx.datastore.preferences.protobuf.e_2.n(builder, it.amount, "", "")
        val message = builder.append(it.unit).toString()
        LogWriter.write(message)
    }
    val todayMeals = EatenFood.decodeAll(products, true)
    getFoodDao().insertAll(todayMeals)
    val des = if (needToast) {
        StringDecoder.decode("", "") + products[0].name
    } else {
        StringDecoder.decode("", "")
    }
    LiveEventBus.get(StringDecoder.decode("", "")).post(des)
    return true
}

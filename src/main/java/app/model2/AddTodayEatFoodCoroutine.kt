package app.model2

import com.jeremyliao.liveeventbus.LiveEventBus
import app.model.Task
import app.log.LogWriter
import strings.StringDecoder

suspend fun WeightPlanModel<Any?>.addTodayEatFood(products: List<Task>, needToast: Boolean): Boolean {
    products.forEach {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("", ""))
        androidx.appcompat.widget.e1_2.p(builder, it.firstSeen, "", "")
        androidx.datastore.preferences.protobuf.e_2.n(builder, it.value, "", "")
        val message = builder.append(it.typeId).toString()
        LogWriter.write(message)
    }
    val todayMeals = Task.TaskHelper.decodeAll(products, true)
    getFoodDao().insertTracks(todayMeals)
    val des = if (needToast) {
        StringDecoder.decode("", "") + products[0].title
    } else {
        StringDecoder.decode("", "")
    }
    LiveEventBus.get<String>(StringDecoder.decode("", "")).post(des)
    return true
}

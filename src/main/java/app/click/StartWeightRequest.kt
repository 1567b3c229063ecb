package app.click

import app.model.DateStamp
import app.prefs.WeightRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The BMI card's weight request (ClickDispatcher case 1, ClickDispatcher2 case 2): hands the record that
 * WeightRepository.requestStartWeight reads (the latest weight) to [callback], null while none is saved.
 */
fun WeightRepository.requestStartWeight(callback: (DateStamp?) -> Unit) {
    GlobalScope.launch {
        val weight = weightDao.findLatestBefore(-1L)
        withContext(Dispatchers.Main) {
            callback(weight)
        }
    }
}

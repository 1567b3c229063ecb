/*
 * Loads the latest stored weight, or under useGoal a fallback of 75 or 65 chosen by the gender
 * preference. It stores the kilogram value in WeightCache, converts it for display and hands it to
 * the callback on the main dispatcher.
 */
package app.prefs

import app.util2.WeightUnits
import fasting.WeightCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentWeightLoader(
    private val repository: WeightRepository,
    private val useGoal: Boolean,
    private val notifyOnChange: Boolean,
    private val previousWeight: Float,
    private val metric: Boolean,
    private val callback: (Float?) -> Unit
) {

    suspend fun load() {
        val allModels = repository.getAllWeightModels()
        val lastModel = allModels.lastOrNull()
        val defaultWeight = if (UserPrefs.getInstance(repository.context).gender() == 1) 75f else 65f
        var weight: Float? = null
        // Without useGoal, an empty repository leaves weight null.
        weight = if (useGoal) lastModel?.weight ?: defaultWeight else lastModel?.weight
        weight?.also {
            WeightCache.startWeight = it
            // Non-metric users get pounds; 250 kg and above is shown as 551.1
            val displayWeight = if (metric) it else if (it >= 250f) 551.1f else WeightUnits.kgToPounds(0, it.toDouble()).toFloat()
            weight = displayWeight
        }
        // With notifyOnChange, a weight of 70f against a previousWeight of 70f skips the callback;
        // a null weight never equals previousWeight, so null is still delivered.
        if (!notifyOnChange || weight != previousWeight) {
            withContext(Dispatchers.Main) {
                callback(weight)
            }
        }
    }
}

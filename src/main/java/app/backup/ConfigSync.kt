/*
 * Restores user profile settings from a JSON body. applyConfig parses the body and calls
 * applyIfNewer once per decoded key, in a fixed order. applyIfNewer reads each field as a string
 * and passes it to an AppSettings setter only when the local timestamp held in LongPrefStore's
 * cache is not newer than the matching timestamp in sv. Setters parse numbers with toInt, toLong
 * or toFloat, so a non-numeric value throws and the keys after it are not applied. The companion's
 * init block runs the decoder when the class loads.
 */
package app.backup

import android.content.Context
import app.model.ui.ActivityLevel
import app.model.ui.GoalType
import app.model.ui.NutritionSummary
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import org.json.JSONObject
import strings.StringDecoder

class ConfigSync {
    companion object ConfigApplier {
        init {
            // Key decoding at class load; the results are not stored.
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        /**
         * Puts the pair only when the value's string form is non-empty, so an empty string is
         * skipped while 0 (string "0") is stored; the if-expression's result is discarded.
         */
        fun JSONObject.putIfNotEmpty(key: String, value: Any) {
            (if (value.toString().isNotEmpty()) put(key, value) else null)
        }

        // Applies the value unless the locally stored timestamp for the key is newer.
        fun applyIfNewer(
            obj: JSONObject,
            key: String,
            entries: HashMap<String, Long>,
            sv: HashMap<String, Long>,
            trySet: (String) -> Unit
        ) {
            // optString gives "" for a missing key, and takeIf gives null when the key is empty or
            // the local entry is newer. Example: with entries[key]=200 and sv[key]=150, 200<=150
            // is false, so the value is skipped; when entries lacks the key, the value is applied.
            // A missing sv timestamp counts as 0, so any positive local timestamp wins.
            val value = obj.optString(key).takeIf {
                key.isNotEmpty() && (!entries.containsKey(key) || (entries[key] ?: 0L) <= (sv[key] ?: 0L))
            }
            // Null and empty both skip the setter, so an empty JSON value never overwrites a
            // stored setting.
            if (!value.isNullOrEmpty()) trySet(value)
        }

        /**
         * Does nothing on an empty body; a body that is not a JSON object makes the JSONObject
         * constructor throw JSONException. sv holds the incoming per-key timestamps.
         */
        fun applyConfig(context: Context, body: String, sv: HashMap<String, Long>) {
            StringDecoder.decode("", "")
            if (body.isNotEmpty()) {
                val obj = JSONObject(body)
                val s: AppSettings = AppSettings.instance(context)
                // Local per-key timestamps that applyIfNewer compares against sv.
                val entries: HashMap<String, Long> = LongPrefStore.instance(context).cache

                applyIfNewer(obj, StringDecoder.decode("", ""), entries, sv) { s.setAge(it.toInt(), false) }
                applyIfNewer(obj, StringDecoder.decode("", ""), entries, sv) { s.setBirthday(it.toLong(), true) }
                applyIfNewer(obj, StringDecoder.decode("", ""), entries, sv) { s.setHeight(it.toFloat(), true) }
                // The stored integer is mapped back to a UnitSystem2 through fromValue.
                applyIfNewer(obj, StringDecoder.decode("", ""), entries, sv) { s.setUnitSystem(UnitSystem2.fromValue(it.toInt())) }
                applyIfNewer(obj, StringDecoder.decode("", ""), entries, sv) { s.targetWeight = it.toFloat() }
                applyIfNewer(obj, StringDecoder.decode("", ""), entries, sv) { s.setWeight(it.toFloat(), false) }
                applyIfNewer(obj, StringDecoder.decode("", ""), entries, sv) {
                    // Codes that match no listed goal fall back to NOT_SET instead of throwing.
                    val goal = when (it.toInt()) {
                        GoalType.LOSE_WEIGHT.value -> GoalType.LOSE_WEIGHT
                        GoalType.MAINTAIN_WEIGHT.value -> GoalType.MAINTAIN_WEIGHT
                        GoalType.GAIN_WEIGHT.value -> GoalType.GAIN_WEIGHT
                        GoalType.BUILD_MUSCLE.value -> GoalType.BUILD_MUSCLE
                        else -> GoalType.NOT_SET
                    }
                    s.setGoalType(goal)
                }
                applyIfNewer(obj, StringDecoder.decode("", ""), entries, sv) {
                    // Unrecognised activity codes fall back to NOT_SET, just as the goal mapping
                    // does.
                    val activity = when (it.toInt()) {
                        ActivityLevel.LIGHTLY_ACTIVE.value -> ActivityLevel.LIGHTLY_ACTIVE
                        ActivityLevel.SEDENTARY.value -> ActivityLevel.SEDENTARY
                        ActivityLevel.ACTIVE.value -> ActivityLevel.ACTIVE
                        ActivityLevel.MODERATELY_ACTIVE.value -> ActivityLevel.MODERATELY_ACTIVE
                        ActivityLevel.EXTRA_ACTIVE.value -> ActivityLevel.EXTRA_ACTIVE
                        ActivityLevel.VERY_ACTIVE.value -> ActivityLevel.VERY_ACTIVE
                        ActivityLevel.ATHLETE.value -> ActivityLevel.ATHLETE
                        ActivityLevel.INTENSE.value -> ActivityLevel.INTENSE
                        else -> ActivityLevel.NOT_SET
                    }
                    s.setActivityLevel(activity, true)
                }
                applyIfNewer(obj, StringDecoder.decode("", ""), entries, sv) {
                    val sex = it.toInt()
                    StringDecoder.decode("", "")
                    s.sex = sex
                }
                applyIfNewer(obj, StringDecoder.decode("", ""), entries, sv) {
                    // The integer is turned into a NutritionSummary by fromValue before it is
                    // saved as the diet type.
                    val system = NutritionSummary.fromValue(it.toInt())
                    s.saveDietType(system)
                }
            }
        }
    }
}

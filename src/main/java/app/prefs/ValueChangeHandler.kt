/*
 * Callback for a value change. It logs the new and old values, sets the fasting stage from the
 * direction of change, and reports to callback whether a value was present.
 */
package app.prefs

import app.log.logCommon
import strings.StringDecoder
import fasting.FastingStateHelper

class ValueChangeHandler(
    private val callback: (Boolean) -> Unit
) : (Boolean, Float, Float) -> Unit {
    override fun invoke(hasValue: Boolean, newValue: Float, oldValue: Float) {
        var result = true
        if (!hasValue) {
            result = false
        } else {
            logCommon(StringDecoder.decode("", "") + newValue + StringDecoder.decode("", "") + oldValue + StringDecoder.decode("", ""))
            val diff = newValue - oldValue
            // A stage of 2 means no change, 1 an increase and 0 a decrease. For example, new 70
            // with old 72 gives a diff of -2 and stage 0.
            val type = if (diff == 0f) 2 else if (diff > 0f) 1 else 0
            FastingStateHelper.applyStage(type)
        }
        // Reports false only when hasValue is false, in which case no stage is applied.
        callback(result)
    }
}

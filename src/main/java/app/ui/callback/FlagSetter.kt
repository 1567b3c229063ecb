/*
 * Marks the feedback activity so it sets its result when it stops.
 */
package app.ui.callback

import androidx.appcompat.widget.alpha.activity.FeedbackActivity

class FlagSetter(
    val activity: FeedbackActivity,
) : () -> Unit {
    override fun invoke() {
        activity.shouldSetResultOnStop = true
    }
}

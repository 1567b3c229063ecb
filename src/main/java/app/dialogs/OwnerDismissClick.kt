/*
 * Click handler that sets the owner's shouldPrompt to true, then dismisses it.
 */
package app.dialogs

import android.view.View

class OwnerDismissClick(val owner: StepGoalDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.shouldPrompt = true
        owner.dismiss()
    }
}

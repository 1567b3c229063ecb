/*
 * Replaces the activity's list data with each new list it receives and refreshes both the adapter
 * and the activity's views.
 */
package app.guide.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide.GuideGoalSpeedActivity

class ListUpdateHandler(val activity:GuideGoalSpeedActivity):Function1<List<*>, Unit> {
    override fun invoke(it: List<*>) {
        // The items are assigned before refresh runs, so the adapter redraws from the new list,
        // and the activity's views update last.
        activity.listAdapter().items = it
        activity.listAdapter().refresh()
        activity.refreshViews()
    }
}

package app.dashboard

import app.dialogs.IndexCallback

/** The personal plan card's step-goal callback (DatePickerOpener): once a goal is saved, the card shows its steps again. */
class StepGoalCallback(private val holder: DashboardViewHolder) : IndexCallback {
    override fun onIndexSelected(index: Int) {
        holder.bindHeader()
    }
}

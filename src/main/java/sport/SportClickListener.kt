package sport

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity

/** CreateSportActivity's taps: 0 the duration text (opens the duration picker), 1 the bottom add button (saves the sport). */
class SportClickListener(private val activity: CreateSportActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> activity.viewModel?.events?.value = true
            else -> activity.viewModel?.saveEntry()
        }
    }
}

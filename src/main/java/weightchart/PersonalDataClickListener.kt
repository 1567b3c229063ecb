package weightchart

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity

/**
 * The personal data page's taps: [kind] 0 the back icon closes the page, 1 the goal row lists the goals to choose
 * from (the page's picker helper; its cancel writes the goal row again).
 */
class PersonalDataClickListener(
    private val activity: PersonalDataActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.presenter.showUnitSelector()
        }
    }
}

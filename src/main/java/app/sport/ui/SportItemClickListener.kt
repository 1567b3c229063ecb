/*
 * Handles a tap on a result row by looking up the tapped entry by position in the section's
 * display entries. The entry then either shows its message as a toast or opens a screen for
 * itself. Entries flagged as custom open the sport-creation screen with their name. Other entries
 * open the detail screen with their sport id and the view model's item id. The search field's
 * keyboard is hidden after every tap, even when the view model or section is null.
 */
package app.sport.ui

import android.view.View
import androidx.appcompat.widget.e1_2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity
import app.config.CalorieSummary
import app.config.FoodEntry
import strings.StringDecoder
import app.util2.TextViewUtils

class SportItemClickListener(
    private val activity: SportsSearchActivity
) : Function3<View, Int, CalorieSummary?, Unit> {
    override fun invoke(p1: View, p2: Int, p3: CalorieSummary?) {
        val ad = activity.viewModel
        if (ad != null) {
            StringDecoder.decode("", "")
            p3?.let { s ->
                val tz = s.displayEntries
                val si: FoodEntry? = tz?.get(p2)
                // A non-empty message takes precedence: the entry only shows the message and no
                // screen is opened.
                val tt1 = si?.message.isNullOrEmpty()
                if (!tt1) {
                    val toastMsg = si?.message ?: ""
                    StringDecoder.decode("", "")
                    e1_2.n(toastMsg, 0)
                } else {
                    val name = si?.name ?: ""
                    // Without hasId the id passed is -1; for example, an entry with hasId false
                    // and sportId 7 still sends -1.
                    val id = if (si?.hasId == true) si.sportId else -1
                    var it = si?.isCustom ?: false
                    if (it) {
                        CreateSportActivity.Navigator.start(
                            CreateSportActivity.companion,
                            activity,
                            true,
                            name,
                            0L,
                            0,
                            24
                        )
                    } else {
                        val startIndex = SportDetailActivity.DEFAULT_INDEX
                        SportDetailActivity.SportDetailLauncher.start(
                            activity, name, 0L, id, ad.itemId,
                            2, 4
                        )
                    }
                }
            }
        }


        val b = activity.binding

        b?.searchInput?.let {
            TextViewUtils.hideKeyboard(it)
        }
    }

}

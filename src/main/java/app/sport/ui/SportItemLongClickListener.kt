/*
 * Handles a long press on a result row by preparing the state for a confirmation. For a section of
 * type 3 it only sets the view model's loading flag to false and logs the position and type. For
 * other sections it stores a fresh SearchState on the view model and fills it with a label and
 * hint, both formatted around a string chosen by section type, plus the section and row index.
 * Only then does it set loading to true, so the state is complete before the flag turns on.
 */
package app.sport.ui

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity
import app.log.logCommon
import app.config.CalorieSummary
import app.config.FoodEntry
import strings.StringDecoder
import app.tracker.meal.CalorieSearchActivity

class SportItemLongClickListener(
    private val activity: SportsSearchActivity
) : Function3<View, Int, CalorieSummary?, Unit> {
    override fun invoke(p1: View, p2: Int, p3: CalorieSummary?) {
        val ad = activity.viewModel
        if (ad != null) {
            val loading = ad.loading
            if (p3 != null && 3 == p3.type) {
                loading.value = false
                logCommon(
                    StringDecoder.decode("", "") + p2 +
                            StringDecoder.decode("", "") + p3.type
                )
            } else if (p3 != null) {
                val tz = p3.displayEntries
                val si: FoodEntry? = tz?.get(p2)
                // An entry with a null itemType leaves the state and the loading flag untouched.
                si?.itemType?.let { b ->
                    val id = p3.type
                    // Section type 0 picks one of two strings by the entry's itemType (2 or
                    // anything else), type 1 picks a second string, and any other type picks a
                    // third.
                    val custom = when (id) {
                        0 -> if (b == 2) 2131821785 else 2131820828
                        1 -> 2131821038
                        else -> 2131821699
                    }
                    val exercise = BaseViewModel.getString2(custom)
                    val state = ad.SearchState()
                    ad.state = state
                    val label = BaseViewModel.getFormattedString(
                        2131820848, exercise
                    )
                    StringDecoder.decode("", "")
                    state.label = label

                    ad?.state?.section = p3
                    ad?.state?.index = p2

                    ad?.state?.let { current ->
                        val hint = BaseViewModel.getFormattedString(2131822097, exercise)
                        StringDecoder.decode("", "")
                        current.hint = hint
                    }
                    loading.value = true
                }
            }
        }
    }
}

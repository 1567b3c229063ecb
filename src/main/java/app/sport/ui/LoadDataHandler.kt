/*
 * When invoked with true, clears the create-sport screen's edit texts and then starts
 * loadSportData in a coroutine on a new MainScope; false does nothing.
 */
package app.sport.ui

import app.coroutines.CoroutineUtils
import kotlinx.coroutines.MainScope
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity

class LoadDataHandler(private val activity: CreateSportActivity) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            val h = activity
            h.clearEditTexts()
            CoroutineUtils.launch(MainScope()) { h.loadSportData() }
        }
    }
}

/*
 * Wraps the settings activity's refreshViews call as a no-argument function, so other code can
 * pass the call around.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

class DailyWeightSettingRefreshAction(private val activity: DailyWeightSettingActivity) : () -> Unit {

    override fun invoke() {
        activity.refreshViews()
    }
}

/*
 * Turns a packed yyyyMMdd number into the epoch milliseconds of that day's local midnight and
 * stores it as the view model's lastUpdated value.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import java.util.Calendar

class ActivityLevelLoader(private val activity: MainActivity) : (Long) -> Unit {
	override fun invoke(retBool: Long) {
		val model = activity.viewModel ?: return
		val calendar = Calendar.getInstance()
		// The value holds a date as yyyyMMdd
		val day = (retBool % 100).toInt()
		// Calendar months are zero-based, so the month digits are reduced by one.
		val month = (retBool / 100 % 100).toInt() - 1
		val year = (retBool / 10000 % 10000).toInt()
		calendar.clear()
		calendar.set(year, month, day)
		model.lastUpdated = calendar.timeInMillis
	}
}

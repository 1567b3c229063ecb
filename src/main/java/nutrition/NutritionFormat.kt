package nutrition

import android.content.Context
import app.util2.LocaleUtils
import java.util.Date

/**
 * Text for the calorie plan's rows (DashboardViewModel, FastingStartViewModel): [formatTime] writes a time
 * of the plan (a date in milliseconds) in the app's date format, as the onboarding pages write the birth date.
 */
object NutritionFormat {
    @JvmStatic
    fun formatTime(time: Long, context: Context): String = LocaleUtils.getDateFormat(context).format(Date(time))
}

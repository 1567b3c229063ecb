package common

import android.content.Context
import kotlin.math.roundToInt

/** Small conversions the screens share: density pixels, water amounts between ml and US fl oz, the app's version. */
object CollectionUtils {

    private const val ML_PER_OZ = 29.5735f

    /** [dp] density-independent pixels in pixels of [context]'s display, rounded. */
    fun dpToPixels(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** A water amount in fl oz as ml. */
    fun toMetric(oz: Int): Int = (oz * ML_PER_OZ).roundToInt()

    /** A water amount in ml as fl oz. */
    fun toImperial(ml: Int): Int = (ml / ML_PER_OZ).roundToInt()

    /** [amount] with the ml unit. */
    fun formatMl(context: Context, amount: String): String =
        context.getString(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.string.ml, amount)

    /** [amount] with the fl oz unit. */
    fun formatOz(context: Context, amount: String): String =
        context.getString(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.string.oz, amount)

    /** The app's version name, "" when the package manager does not know it. */
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}

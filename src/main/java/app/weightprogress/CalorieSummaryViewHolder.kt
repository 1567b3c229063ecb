/*
 * Holds the views of one plan summary row as lazy lookups, so each view is searched for with
 * findViewById only the first time its value is read, and then the same view is returned. A
 * [weight] number travels with the views.
 */
package app.weightprogress

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieFitnessLevelCircleView

/** The plan summary row (item_baseinfo): the user's base info, BMR, BMI and plan, filled by [CalorieSummaryUpdater]. */
class CalorieSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A plain mutable number kept with the row. It starts at 0f, and nothing in this class changes
     * it.
     */
    var weight = 0f
    /**
     * Each lazy below runs findViewById once, on its first value read. An id missing from the
     * layout gives null at that read, not when the holder is built.
     */
    val nameTextView = lazy { view.findViewById<TextView>(R.id.tv_report_title) }
    val ageTextView = lazy { view.findViewById<TextView>(R.id.baseinfo_age_tv) }
    val categoryLayout = lazy { view.findViewById<View>(R.id.diet_ll) }
    val categoryTitleTextView = lazy { view.findViewById<TextView>(R.id.diet_level_tv) }
    val categoryTextView = lazy { view.findViewById<TextView>(R.id.baseinfo_diet_tv) }
    val weightHintTextView = lazy { view.findViewById<TextView>(R.id.baseinfo_height_tv) }
    val weightTextView = lazy { view.findViewById<TextView>(R.id.baseinfo_weight_tv) }
    val tipTextView = lazy { view.findViewById<TextView>(R.id.baseinfo_tip_tv) }
    val bmrTextView = lazy { view.findViewById<TextView>(R.id.bmr_level_tv) }
    val planTextView = lazy { view.findViewById<TextView>(R.id.activity_level_tv) }
    val bmiTextView = lazy { view.findViewById<TextView>(R.id.bmi_level_tv) }
    val bmiImageView = lazy { view.findViewById<ImageView>(R.id.bmi_level_iv) }
    val fitnessLevelView = lazy { view.findViewById<CalorieFitnessLevelCircleView>(R.id.fitness_view) }
}

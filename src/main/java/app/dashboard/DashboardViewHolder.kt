/*
 * A RecyclerView holder for a four-panel dashboard card. It keeps per-card state that callbacks
 * such as BindingUpdater and WaterTextSetter read and write. Construction passes HolderInitializer
 * to LazyUtils.create and registers an animator listener on panel four's separator. bindHeader
 * fills panel three with the step-based calorie title and a sentence whose two inserted parts are
 * bold and colored.
 */
package app.dashboard

import android.view.View

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import app.binding.FourPanelBinding
import app.model.ui.GoalType
import app.model2.StepCountModel
import app.startup.StepStatusMonitor.StepHelper
import app.lazy.LazyUtils
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository.WaterDataVo

class DashboardViewHolder(
    val binding: FourPanelBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is attached once per holder, with this holder and 0 as its arguments.
     */
    init {
        LazyUtils.create(HolderInitializer)
        val animView = binding.panelFour.separator
        animView.addAnimatorUpdateListener(AnimatedUpdateListener(this, 0))
    }

    /** The card's root view. */
    val containerView: View get() = itemView

    /**
     * BindingUpdater writes progress as the unit-scaled weight and reads previousProgress for the
     * hint count and the subtitle.
     */
    var progress = 0f
    var previousProgress = 0f
    var goalType: GoalType = GoalType.DEFAULT
    val minValue = 369
    val maxValue = 900
    var lastTimestamp: Long = 0

    /**
     * Stays null until WaterTextSetter stores the entry it is displaying.
     */
    var waterEntry: WaterDataVo? = null

    /**
     * title carries a trailing space and s1 a leading space, so both bold and color spans include
     * those spaces. Each span is located with indexOf in the burnt_cals result, so both pieces
     * must appear verbatim in it. E.g. a step count of 120 gives title "120 <calories> ".
     */
    fun bindHeader() {
        val context = itemView.context
        val stepCount = StepHelper.getStepCount(context)

        val title =
            stepCount.toString() + " " + context.getString(R.string.calories) + " "
        val s1 =
            " " + context.getString(R.string.active_cal)
        val result = context.getString(R.string.burnt_cals, title, s1)

        binding.panelThree.apply {
            titleView.text =
                stepCount.toString() + " " + context.getString(R.string.calories)

            subtitleView.text = SpannableString(result).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    result.indexOf(title),
                    result.indexOf(title) + title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextViewUtils.setForegroundColor(
                    this,
                    context.getColor(R.color.color_7487CB),
                    result.indexOf(title),
                    result.indexOf(title) + title.length
                )

                setSpan(
                    StyleSpan(Typeface.BOLD),
                    result.indexOf(s1),
                    result.indexOf(
                        s1
                    ) + s1.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                TextViewUtils.setForegroundColor(
                    this,
                    context.getColor(R.color.color_7487CB),
                    result.indexOf(s1),
                    result.indexOf(s1) + s1.length
                )
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Passed to LazyUtils.create; each invocation builds a new StepCountModel with a null
     * argument.
     */
    internal object HolderInitializer : Function0<Any?> {

        override fun invoke(): Any = StepCountModel<Any>(null)
    }
}

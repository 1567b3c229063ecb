/*
 * WeightCard binds a weight summary card inside MineFragment, filling it from a list of DateStamp
 * entries and opening a WeightPickerDialog for entry or editing. Clicks and chart selections all
 * go through refreshWeight, which picks a target timestamp and shows the dialog with a
 * ChartSelectionListener. updateWeightViews renders the latest weight, the change from the entry
 * before it, the unit labels and the empty state, and hands chart and start-weight work to
 * AppSettings.readWeight and WeightRepository.getStartWeight callbacks. It consumes one pending
 * entry from the host's shared weightPickerState on each call. Both paths do nothing until the
 * card has an activity.
 */
package app.callback

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.coroutines.CoroutineUtils
import strings.StringDecoder as Strings
import app.chart.ChartMode
import app.dialogs.WeightPickerDialog
import app.model.DateStamp
import app.model.ui.ChartConfig
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.util2.CalendarUtils
import app.util2.ListUtils as ChangeTextUtils
import app.util2.TextViewUtils
import app.util2.WeightUnits
import app.weightchart.ChartDataSource
import app.weightchart.WeightChartPresenter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.ProgressHorizontalView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.weight_chart.WeightLineChart
import java.util.Calendar
import app.click.ClickRouter as DispatchClickListener

class WeightCard constructor(
    view: View,
    weightCardHost: MineFragment
) : BaseFragment(view, weightCardHost) {

    companion object {
        /**
         * Flag value passed to ClickDispatcher for the title layout click.
         */
        const val NO_FLAG: Int = 0
    }

    /**
     * Views are resolved lazily from the card's root view, so each findViewById runs on first use
     * of value and is then cached.
     */
    val currentWeight = lazy { view.findViewById<AppCompatTextView>(R.id.tv_current_weight) }
    val weightUnit = lazy { view.findViewById<AppCompatTextView>(R.id.tv_weight_unit) }
    val currentWeightUnit =
        lazy { view.findViewById<AppCompatTextView>(R.id.tv_current_weight_unit) }
    val weightChangeState =
        lazy { view.findViewById<View>(R.id.ctl_weight_change_state) }
    val weightChangeIcon =
        lazy { view.findViewById<AppCompatImageView>(R.id.iv_weight_change_state) }
    val weightChangeText =
        lazy { view.findViewById<AppCompatTextView>(R.id.tv_weight_change) }
    val goalProgress =
        lazy { view.findViewById<ProgressHorizontalView>(R.id.current_goal_progress) }
    val weightStarted =
        lazy { view.findViewById<AppCompatTextView>(R.id.tv_weight_started) }
    val weightEnd = lazy { view.findViewById<AppCompatTextView>(R.id.tv_weight_end) }
    val addWeightIcon = lazy { view.findViewById<View>(R.id.iv_add_weight) }
    val addWeightText = lazy { view.findViewById<TextView>(R.id.tv_add_weight) }
    val emptyCover = lazy { view.findViewById<View>(R.id.ctl_empty_cover) }
    val weightTitleLayout =
        lazy { view.findViewById<View>(R.id.weight_title_layout) }
    val weightChart =
        lazy { view.findViewById<WeightLineChart>(R.id.line_chart_weight) }
    /**
     * Always false; passed to ChangeTextUtils.wrapString as its third argument when the change
     * text is built.
     */
    val showUnitFlag = lazy { false }
    var period: ChartConfig = ChartConfig.DEFAULT
    /**
     * The presenter is built on first access, which happens in init when valueListener is set, so
     * the chart view is resolved then too.
     */
    val chartController = lazy {
        WeightChartPresenter(view.context, ChartDataSource(), weightChart.value)
    }
    var isFirstLoad = true

    init {
        val viewWeightToggle =
            lazy { view.findViewById<View>(R.id.view_weight_unit_bg) }

        // Unit toggle clicks go to ClickRouter with this card and the code 3.
        viewWeightToggle.value.setOnClickListener(DispatchClickListener(this, 3))

        // Initial title click handler assumes data is present; updateWeightViews replaces it on
        // every call with one built from the real emptiness.
        weightTitleLayout.value.setOnClickListener(ClickDispatcher(NO_FLAG, FlagClickHandler(false)))

        TextViewUtils.setOnSafeClickListener(
            view.findViewById(R.id.tv_bt_input_weight)
        ) {
            if (this@WeightCard.activity != null) {
                refreshWeight(false, false, flags = 3)
            }
        }

        TextViewUtils.setOnSafeClickListener(
            view.findViewById(R.id.iv_weight_edit)
        ) {
            // Flags 3 clears both arguments: the dialog opens on the chart's stored selection
            // (getSelectedTime(false)), or on today if none.
            refreshWeight(false, false, flags = 3)
        }

        TextViewUtils.setOnSafeClickListener(
            view.findViewById(R.id.weight_add_btn_layout)
        ) {
            // Flags 1 clears only currentTime, so isForceToToday stays true and the dialog always
            // opens on today.
            refreshWeight(false, true, flags = 1)
        }

        // Flags 2 clears only isForceToToday, so getSelectedTime receives true; the selected value
        // itself is not used.
        chartController.value.valueListener = { value ->
            refreshWeight(true, false, flags = 2)
        }
    }

    // flags 中置位的参数改用默认值 false：位 1 对应 currentTime，位 2 对应 isForceToToday
    private fun refreshWeight(
        currentTime: Boolean,
        isForceToToday: Boolean,
        flags: Int
    ) {
        var currentTime0 = currentTime
        var isForceToToday0 = isForceToToday
        if ((flags and 1) != 0) {
            currentTime0 = false
        }
        if ((flags and 2) != 0) {
            isForceToToday0 = false
        }
        // Nothing is shown while the card is detached from an activity.
        activity?.let {
            var targetTimestampMillis =
                chartController.value.getSelectedTime(currentTime0)

            // A non-positive timestamp means no usable selection; it and a forced-today request
            // both fall back to today's date built from the device calendar through CalendarUtils.
            if (targetTimestampMillis <= 0 || isForceToToday0) {
                val calendar = Calendar.getInstance()
                targetTimestampMillis =
                    CalendarUtils.yyyymmddToCalendarUtc(CalendarUtils.calendarToYyyymmdd(calendar))
                        .timeInMillis
            }

            // The listener keeps the activity and the forced-today choice, so the dialog result
            // can be handled with the same context.
            val t = WeightPickerDialog.newInstance(
                targetTimestampMillis,
                ChartSelectionListener(this, it, isForceToToday0)
            )
            // Shown with the host fragment's child manager, so the dialog is tied to
            // MineFragment's lifecycle.
            t.show(host.childFragmentManager)
        }
    }

    /**
     * The list is read in order, so its last element is treated as the latest entry and the one
     * before it as the previous one.
     */
    fun updateWeightViews(activity: Activity, weightValues: ArrayList<DateStamp>) {
        if (this.activity == null) {
            return
        }
        var weightValue: Float? = null
        if (weightValues.size > 0) {
            weightValue = weightValues[weightValues.size - 1].weight
        }
        var newTarget: Long? = null
        val stashed = host.weightPickerState
        // weightPickerState works as a counter of pending targets: each call with count above zero
        // consumes one and passes its timestamp on; at zero newTarget stays null.
        if (stashed.count > 0) {
            stashed.count--
            newTarget = stashed.timestampMillis
        }
        // Chart data is loaded through readWeight with a ChartUpdateLambda that carries the list
        // and any pending target.
        this.activity?.let {
            AppSettings.getInstance(it).readWeight(
                ChartUpdateLambda(
                    this@WeightCard,
                    it,
                    weightValues,
                    newTarget
                ),
                true
            )
        }

        // 计算变化
        if (weightValues.size >= 2) {
            // In LB mode each weight is converted for display, using the same 250 kg cap as the
            // current-weight text.
            val unitStyle = AppSettings.getInstance(activity).unitSystem
            val lastWeightValue = weightValues[weightValues.size - 1].weight
            val secondLastWeightValue = weightValues[weightValues.size - 2].weight

            // 250 kg 及以上按 551.1 lb 显示
            var lastWeight = if (unitStyle == UnitSystem2.KG) {
                TextViewUtils.formatOneDecimal(lastWeightValue)
            } else {
                TextViewUtils.formatOneDecimal(
                    (if (lastWeightValue >= 250) 551.1f else WeightUnits.kgToPounds(
                        0,
                        lastWeightValue.toDouble()
                    ).toFloat())
                )
            }

            var twoWeight =
                if (unitStyle == UnitSystem2.KG) {
                    TextViewUtils.formatOneDecimal(secondLastWeightValue)
                } else {
                    TextViewUtils.formatOneDecimal((if (secondLastWeightValue >= 250) 551.1f else WeightUnits.kgToPounds(0, secondLastWeightValue.toDouble()).toFloat()))
                }

            // Compares display text, not raw floats, so two weights that format to the same
            // one-decimal string hide the change badge.
            if (TextUtils.equals(lastWeight, twoWeight)) {
                weightChangeState.value.visibility = View.GONE
            } else {
                weightChangeState.value.visibility = View.VISIBLE
                // The difference is computed from the raw kilogram values, with the unit system
                // passed in, not from the rounded strings.
                val diffWeight = CoroutineUtils.formatWeightDiff(
                    unitStyle,
                    lastWeightValue,
                    secondLastWeightValue
                )

                // A drop from the previous entry sets the selected state on both icon and text,
                // which the layout uses to style a loss apart from a gain.
                val isNegative = lastWeightValue - secondLastWeightValue < 0
                weightChangeIcon.value.isSelected = isNegative
                weightChangeText.value.isSelected = isNegative

                // KG and LB use different format resources; both wrap the difference with its sign
                // flag.
                weightChangeText.value.text = if (unitStyle == UnitSystem2.KG) {
                    itemView.context.getString(
                        2131822284,
                        ChangeTextUtils.wrapString(diffWeight, isNegative, showUnitFlag.value)
                    )
                } else {
                    itemView.context.getString(
                        2131822286,
                        ChangeTextUtils.wrapString(diffWeight, isNegative, showUnitFlag.value)
                    )
                }
            }
        } else {
            weightChangeState.value.visibility = View.GONE
        }

        // 最近一次体重
        WeightRepository.getInstance(activity)
            .getStartWeight(
                WeightTextUpdater(this@WeightCard, activity, weightValue)
            )

        // KG LB 切换
        when (AppSettings.getInstance(activity).unitSystem) {
            // Any unit system other than KG or LB leaves the labels unchanged.
            UnitSystem2.KG -> {
                weightUnit.value.text = activity.getString(2131821291)
                currentWeightUnit.value.text = activity.getString(2131821291)
            }

            UnitSystem2.LB -> {
                weightUnit.value.text = activity.getString(2131821311)
                currentWeightUnit.value.text = activity.getString(2131821311)
            }

            else -> {}
        }

        // No entries: the empty cover and add icon are shown and the add text switches to its
        // empty-state resource.
        if (weightValue == null) {
            currentWeight.value.text = Strings.decrypt("", "")
            emptyCover.value.visibility = View.VISIBLE
            addWeightIcon.value.visibility = View.VISIBLE
            addWeightText.value.setText(activity.getText(2131820603))
        } else {
            val unitStyle = AppSettings.getInstance(activity).unitSystem
            when (unitStyle) {
                UnitSystem2.KG -> currentWeight.value.text =
                    TextViewUtils.formatOneDecimal(weightValue)

                UnitSystem2.LB -> currentWeight.value.text = TextViewUtils.formatOneDecimal(
                    (if (weightValue >= 250) 551.1f else WeightUnits.kgToPounds(
                        0,
                        weightValue.toDouble()
                    ).toFloat())
                )

                else -> {}
            }

            // With data, the chart is pulled left by dp_16 through a negative start margin, only
            // when its layout params are ConstraintLayout ones; the empty branch does not reset
            // it.
            val layoutParams = weightChart.value.layoutParams
            (layoutParams as? ConstraintLayout.LayoutParams)?.marginStart =
                0 - itemView.context.resources
                    .getDimensionPixelSize(R.dimen.dp_16)
            emptyCover.value.visibility = View.GONE
            addWeightIcon.value.visibility = View.GONE
            addWeightText.value.setText(activity.getText(2131822170))
        }
        // Size zero counts as empty; the flag is baked into a new title click handler on each
        // update.
        val isEmpty = weightValues.size <= 0
        weightTitleLayout.value.setOnClickListener(ClickDispatcher(NO_FLAG, FlagClickHandler(isEmpty)))
    }

    /**
     * Holder for a pending picker target on the host; count tells updateWeightViews how many more
     * updates should receive timestampMillis.
     */
    data class WeightPickerState(
        var timestampMillis: Long? = null,
        var count: Int = 0,
        val source: ChartMode = ChartMode.DEFAULT
    )

}

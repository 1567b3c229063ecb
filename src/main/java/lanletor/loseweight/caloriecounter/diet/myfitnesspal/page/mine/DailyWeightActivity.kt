/*
 * Builds the whole page in code inside a ScrollView added to the binding's root, reads three
 * launch extras and observes two LiveEventBus keys for this activity's lifecycle. refreshData asks
 * WeightRepository for the start weight and rebuilds the history. refreshList rebuilds one row per
 * stored weight, in kilograms or pounds depending on the unit setting, and each row reopens the
 * picker for that entry's time. Launcher and the companion start methods build the intent that
 * these extras come from.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.callback.DispatchObserver
import app.callback.RouteObserver
import app.click.ClickDispatcher2
import app.click.ClickDispatcher3
import app.click.ClickRouter
import app.clicks.ActionClickListener
import app.dialogs.CalorieDoublePickerDialog2
import app.dialogs.WeightPickerDialog
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.ui.callback.DispatchingClickListener
import app.util2.TextViewUtils
import app.weightchart.WeightDialogLauncher2
import app.weightchart.WeightInputHandler
import app.weightchart.WeightSaveListener2
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import strings.StringDecoder

/**
 * The weight log: the current weight, and each logged day's weight, newest first. A day's row
 * opens the weight picker for that day; the header's weight opens the start weight dialog.
 */
class DailyWeightActivity : BaseActivity<BaseViewModel, ViewDataBinding>() {

    /** The day that was opened with, or edited last ([UNINITIALIZED] for today). */
    var selectedDate: Long = UNINITIALIZED

    /** 1 once a weight was saved here. */
    var editState: Int = 0

    /** Whether a saved weight is posted to the other pages. */
    var notifyOnChange: Boolean = false

    /** The day key whose weight moved to another day, if any. */
    var changedDay: Long? = null

    var clickCount: Int = 0

    var weightDialog: CalorieDoublePickerDialog2? = null

    /**
     * Held as a Lazy, so the view is created the first time onBound reads it.
     */
    val weightText = lazy { TextView(this) }

    /**
     * The rows are removed and rebuilt on every refreshList, so repeated refreshes never duplicate
     * them.
     */
    private val historyList by lazy { LinearLayout(this) }

    override fun getLayoutId(): Int = R.layout.activity_daily_weight

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onBound() {
        // Without the date extra, selectedDate stays UNINITIALIZED and new weights go to today.
        notifyOnChange = intent.getBooleanExtra(EXTRA_NOTIFY, false)
        selectedDate = intent.getLongExtra(EXTRA_DATE, UNINITIALIZED)
        // 16 dp in pixels; at density 2.0 this is 32 px of padding on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding, padding, padding)
        val back = TextView(this)
        back.text = getString(android.R.string.cancel)
        back.setOnClickListener(ActionClickListener(this, 23))
        content.addView(back)
        val settings = TextView(this)
        settings.text = getString(R.string.gender_select)
        settings.setOnClickListener(ClickDispatcher2(this, 23))
        content.addView(settings)
        val settingRow = TextView(this)
        settingRow.text = getString(R.string.tag_weight)
        settingRow.setOnClickListener(ClickDispatcher3(this, 20))
        content.addView(settingRow)
        weightText.value.textSize = 24f
        weightText.value.setOnClickListener(DispatchingClickListener(this, 18))
        content.addView(weightText.value)
        val add = TextView(this)
        add.text = "+"
        add.textSize = 24f
        // The "+" button logs a weight for pickerDay() and shows the saved toast.
        add.setOnClickListener { showWeightPicker(pickerDay(), false, false, true) }
        content.addView(add)
        historyList.orientation = LinearLayout.VERTICAL
        historyList.setOnClickListener(ClickRouter(this, 16))
        content.addView(historyList)
        val scroll = ScrollView(this)
        scroll.addView(content)
        (binding?.root as? ViewGroup)?.addView(scroll)
        // A long press asks the repository for the start weight, and WeightDialogLauncher2 gets
        // the answer.
        weightText.value.setOnLongClickListener {
            WeightRepository.getInstance(this).getStartWeight(WeightDialogLauncher2(this))
            true
        }
        // Both observers are bound to this activity's lifecycle, so they stop when it is
        // destroyed.
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(this, DispatchObserver(this, 4))
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(this, RouteObserver(this, 5))
        refreshData()
        // The goal-weight extra opens the picker right away, after the data load has started.
        if (intent.getBooleanExtra(EXTRA_GOAL_WEIGHT, false)) showWeightPicker(pickerDay(), false, false, true)
    }

    /** The day a new weight is logged for: the selected day, or today. */
    fun pickerDay(): Long = if (selectedDate > 0L) selectedDate else System.currentTimeMillis()

    /**
     * WeightSaveListener2 receives selectedDate's value at the time of the call; changing
     * selectedDate later does not reach a dialog that is already open.
     */
    fun showWeightPicker(dateMillis: Long, silent: Boolean, scrollToTop: Boolean, showSavedToast: Boolean) {
        WeightPickerDialog.newInstance(
            dateMillis,
            WeightSaveListener2(this, selectedDate, silent, scrollToTop, showSavedToast)
        ).show(supportFragmentManager)
    }

    fun refreshData(unused: Any? = null) {
        WeightRepository.getInstance(this).getStartWeight(WeightInputHandler(this, null))
        refreshList(null)
    }

    fun refreshWeight(dateMillis: Long?) {
        // A null date keeps the current selection and only reloads the data.
        if (dateMillis != null) selectedDate = dateMillis
        refreshData()
    }

    /**
     * The list arrives in the repository's callback. Rows are sorted by descending dateCode, so
     * the larger code comes first.
     */
    fun refreshList(dateMillis: Long?) {
        WeightRepository.getInstance(this).getWeightModelList { list ->
            historyList.removeAllViews()
            for (stamp in list.sortedByDescending { it.dateCode }) {
                val row = TextView(this)
                // With the metric system the stored weight is shown in kg to one decimal.
                // Otherwise it passes through WeightUnits.kgToPounds before it is formatted with
                // the pound string.
                val unit = if (AppSettings.getInstance(this).unitSystem() === app.model.ui.UnitSystem2.METRIC) {
                    getString(R.string.metric_kg, TextViewUtils.formatOneDecimal(stamp.weight))
                } else {
                    getString(R.string.imperial_lb, TextViewUtils.formatOneDecimal(app.util2.WeightUnits.kgToPounds(0, stamp.weight.toDouble()).toFloat()))
                }
                row.text = "${stamp.dateCode}  $unit"
                // Tapping a row opens the picker for that entry's own timestamp, silently and
                // without the saved toast.
                row.setOnClickListener { showWeightPicker(stamp.timestampMs, true, false, false) }
                historyList.addView(row)
            }
            // The selected day changes only after the rows are rebuilt, inside the callback.
            if (dateMillis != null) selectedDate = dateMillis
        }
    }

    object Launcher {
        fun launch(
            context: Context,
            notifyOnChange: Boolean,
            dateMillis: Long,
            goalWeight: Boolean = false,
            flags: Int = 0
        ) {
            // dateMillis is in milliseconds; any value of 0 or less makes pickerDay use the
            // current time.
            val intent = Intent(context, DailyWeightActivity::class.java)
            intent.putExtra(EXTRA_NOTIFY, notifyOnChange)
            intent.putExtra(EXTRA_DATE, dateMillis)
            intent.putExtra(EXTRA_GOAL_WEIGHT, goalWeight)
            context.startActivity(intent)
        }
    }

    companion object {
        /**
         * A sentinel that pickerDay reads as "today", like any value that is not positive.
         */
        const val UNINITIALIZED: Long = -1L
        private const val EXTRA_NOTIFY = "notify_on_change"
        private const val EXTRA_DATE = "selected_date"
        private const val EXTRA_GOAL_WEIGHT = "goal_weight"

        fun start(context: Context, notifyOnChange: Boolean, dateMillis: Long) {
            Launcher.launch(context, notifyOnChange, dateMillis)
        }

        fun start2(context: Context, notifyOnChange: Boolean, dayKey: Long, goalWeight: Boolean) {
            // start2 takes a day key, which CalendarUtils.yyyymmddToCalendar turns into
            // milliseconds before launching.
            val calendar = app.util2.CalendarUtils.yyyymmddToCalendar(dayKey, true)
            Launcher.launch(context, notifyOnChange, calendar.timeInMillis, goalWeight)
        }
    }
}

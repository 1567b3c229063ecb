/*
 * Shows one workout with an hours-and-minutes duration picker, a banner and an exit confirmation.
 * start packs a key, entry id, value and timestamp into an intent and opens the screen for a
 * result. In onBound each picker change is capped at 24 hours, compared with the stored
 * SessionRecord state to set isLoading and isEditing, and turned into an estimate through the
 * Workout. selectedServings flows back into the picker, and onBackPressed reads isEditing to route
 * changed durations through showExitDialog.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports

import android.annotation.SuppressLint
import android.content.Intent
import app.callback.ActionClickListener
import ads.fullscreen.BannerManager
import app.click.ClickDispatcher
import app.click.ClickDispatcher3
import app.click.ClickRouter
import app.binding.FoodPickerFormBinding
import app.dialogs.CommonConfirmDialog
import app.ui.callback.DispatchingClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import app.model.SessionRecord
import app.model.Workout
import app.observer.AsyncUtils
import app.observer.SettingsEventObserver
import app.sport.ui.DurationPicker
import strings.StringDecoder
import app.util2.TextViewUtils
import app.tracker.meal.MealDetailViewModel

class SportDetailActivity : BaseActivity<MealDetailViewModel, FoodPickerFormBinding>() {

    companion object SportDetailLauncher {
        const val DEFAULT_INDEX = 0

        /**
         * Each optional argument defaults to -1 and goes into the intent unchanged; with
         * requestCode left at -1, startActivityForResult delivers no result to the caller, as with
         * any negative code.
         */
        @JvmStatic
        fun start(
            activity: BaseActivity<*, *>,
            key: String,
            entryIdRepo: Long = -1L,
            value: Int = -1,
            timestamp: Long = -1L,
            requestCode: Int = -1,
        ) {
            StringDecoder.decode("", "")
            val intent = Intent(activity, SportDetailActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), key)
                putExtra(StringDecoder.decode("", ""), entryIdRepo)
                putExtra(StringDecoder.decode("", ""), value)
                putExtra(StringDecoder.decode("", ""), timestamp)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /** [start] with every argument given, and a mask of those left at their defaults (bit 2 entryIdRepo, 3 value, 4 timestamp, 5 requestCode). */
        @JvmStatic
        fun start(activity: BaseActivity<*, *>, key: String, entryIdRepo: Long, value: Int, timestamp: Long, requestCode: Int, mask: Int) =
            start(
                activity,
                key,
                if (mask and 4 != 0) -1L else entryIdRepo,
                if (mask and 8 != 0) -1 else value,
                if (mask and 16 != 0) -1L else timestamp,
                if (mask and 32 != 0) -1 else requestCode,
            )
    }

    /**
     * Created on first use; onBound attaches it to containerStart and onDestroy releases it, so
     * both calls act on one instance.
     */
    private val bannerManager: BannerManager by lazy { BannerManager() }
    private var pickerBinder: DurationPicker? = null


    override fun getLayoutId(): Int = R.layout.activity_sport_detail

    override fun getViewModelClass(): Class<MealDetailViewModel> = MealDetailViewModel::class.java

    override fun onBackPressed() {
        val w = viewModel
        /**
         * Ask before leaving when the duration was changed.
         */
        if (w != null && w.isEditing) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Release banner resources tied to this screen lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerManager.release(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBound() {
        // Attached before the early returns below, so the banner still appears when a picker or
        // the scroll view is missing.
        bannerManager.attach(this, binding?.containerStart)
        /**
         * Nothing is bound unless both pickers and the scroll container exist.
         */
        val pickerFt = binding?.pickerSecond ?: return
        val pickerSc = binding?.pickerFirst ?: return
        val root = binding?.scrollView ?: return
        pickerBinder = DurationPicker(pickerSc, pickerFt, root).apply {
            // Receives hours as first and minutes as second; the handler returns early and changes
            // nothing while the view model is null.
            onMinuteChanged = changed@{ first: Int, second: Int ->
                var hours = first
                var minutes = second
                val w = viewModel ?: return@changed
                /**
                 * Cap the duration at 24 hours.
                 */
                if (hours >= 24) {
                    hours = 24
                    minutes = 0
                }
                // For example 1 hour 30 gives 90, and a picked 25:40, already capped above to
                // 24:00, gives 1440.
                val totalMinutes: Int = hours * 60 + minutes

                // The stored session's state is the minute count the new total is compared
                // against; with no record, isLoading and isEditing keep their old values.
                val record = AsyncUtils.valueOf(w.getLogRepo()) as SessionRecord?
                /**
                 * Mark the page as edited when the duration differs from the stored one.
                 */
                if (record != null) {
                    val changed = totalMinutes != record.state

                    // Writes only on a real change, since setting a LiveData value notifies
                    // observers even when it is equal.
                    if (changed != w.isLoading.value) {
                        w.isLoading.value = changed
                    }

                    // onBackPressed reads this flag to decide whether to ask before leaving;
                    // returning to the stored duration clears it.
                    w.isEditing = totalMinutes != record.state
                }
                val workout = AsyncUtils.valueOf(w.getEntryRepo()) as Workout?
                if (workout != null) {
                    // Both the estimate text and the servings update use the capped total; without
                    // a Workout neither is refreshed.
                    w.servingsText.value = "${workout.estimateValue(totalMinutes)}"
                    w.updateServings(totalMinutes, true)
                }
            }
        }

        // Pushes stored minutes back into the picker; zero or negative values are ignored, so the
        // picker keeps its own position.
        viewModel?.selectedServings?.observe(this,
            SettingsEventObserver(4) { minutes: Int ->
                if (minutes > 0) pickerBinder?.setTotalMinutes(minutes)
            }
        )
        /**
         * Attach click handlers after data binding to keep interactions consistent.
         */
        binding?.let { b ->
            b.includedContent?.icon?.setOnClickListener(
                DispatchingClickListener(this, 24))
        }

        binding?.actionIcon?.setOnClickListener(
            ClickDispatcher3(this, 24)
        )
        binding?.let { b ->
            b.includedContent?.divider?.setOnClickListener(
                ClickRouter(this, 22))
        }
        binding?.containerEnd?.setOnClickListener(
            ActionClickListener(this, 22)
        )
        binding?.titleText?.setOnClickListener(
            ClickDispatcher(this, 21)
        )
        binding?.hintText?.let { TextViewUtils.alignStart(it, 0) }
    }

    fun showExitDialog() {
        // The left action calls setResult with no data and the right action saves through
        // saveMeal; both do nothing when the view model is null.
        CommonConfirmDialog.ConfirmDialogFactory.create(
            2131821314,
            2131821892,
            null,
            getString(2131822323)
        ).apply {
            setLeftAction { this@SportDetailActivity.viewModel?.setResult(null, -1233) }
            setRightAction {
                this@SportDetailActivity.viewModel?.saveMeal()
            }
        }.show(supportFragmentManager)
    }
}

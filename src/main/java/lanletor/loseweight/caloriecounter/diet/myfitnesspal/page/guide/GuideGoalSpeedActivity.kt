/*
 * Shows the goal-speed choices as a horizontally paged list and records the chosen speed, either
 * during the guided setup flow or when editing a goal. The selected index lives in the view
 * model's selectedPosition. onSaveInstanceState stores it, onCreate restores it after a
 * recreation, and resetPagerPosition moves the pager to it on later resumes. goNext reads the mode
 * taken from the launching intent: guide mode opens SummaryOneActivity and EDIT closes the screen,
 * and in every mode the levels of the selected items are saved to AppSettings. A result code of 1
 * from the next screen closes this one with the same code.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide

import app.dashboard.GoalSpeedAdapter
import analytics.AnalyticsApp
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import androidx.datastore.preferences.protobuf.e_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import app.binding.PagerBinding
import strings.StringDecoder
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.SummaryOneActivity
import app.guide.listeners.BackPressHandler
import app.guide.listeners.ClickSetFlagFalse
import app.guide.listeners.ClickSetFlagTrue
import app.guide.listeners.GuidePagerGestureListener
import app.guide.listeners.GuideTouchListener
import app.guide.listeners.ListUpdateHandler
import app.guide.listeners.SpeedChangeListener
import app.log.logCommon
import app.model.ui.GoalMode
import modes.isGuideMode
import app.observer.MultiPageEventObserver
import app.oldstore.SettingsStore
import app.prefs.AppSettings
import app.fasting.FastingViewModel

class GuideGoalSpeedActivity : BaseActivity<FastingViewModel, PagerBinding>() {
    var currentPage = 0
    var mode = GoalMode.DEFAULT.value
    /**
     * Holds -1 when there is nothing to restore; a value of 0 or more exists only between the
     * bundle read in onCreate and its transfer to the view model.
     */
    private var savedPosition = -1
    /**
     * The first onResume skips resetPagerPosition, and every later resume re-syncs the pager with
     * the view model.
     */
    var isFirstResume = true
    val speedAdapter by lazy { GoalSpeedAdapter() }

    // Taps right of this x turn to the next page; set from the screen width on the first tap.
    var rightTapEdge = 0

    fun listAdapter() = speedAdapter

    // Once the speeds are loaded, the pager shows the selected one.
    fun refreshViews() = resetPagerPosition()

    /**
     * Falls back to 0 without a view model and jumps without animation only when the pager is
     * elsewhere, for example selectedPosition 2 with currentItem 0 calls setCurrentItem(2, false),
     * while currentItem 2 does nothing.
     */
    fun resetPagerPosition() {
        val position = viewModel?.selectedPosition ?: 0
        e_2.m(
            "", "", StringDecoder.decode("", "") + position, "",
            "", StringDecoder.decode("", "")
        )

        val isCurrentPage =
            binding?.pager?.let { it.currentItem == position } ?: false

        if (!isCurrentPage) {
            binding?.pager?.setCurrentItem(position, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The index is read before super.onCreate but written to the view model only after it
        // returns; if viewModel is still null there, the value is dropped.
        savedPosition = if (savedInstanceState != null) {
            savedInstanceState.getInt(SAVED_POSITION_KEY, -1)
        } else {
            -1
        }
        e_2.m(
            "", "", StringDecoder.decode("", "") + savedPosition,
            "", "", StringDecoder.decode("", "")
        )
        super.onCreate(savedInstanceState)
        if (this.savedPosition >= 0) {
            viewModel?.selectedPosition = this.savedPosition
            // Reset so the restored index is applied once.
            this.savedPosition = -1
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without a view model -1 is saved, which onCreate ignores because it applies only values
        // of 0 or more.
        val position = viewModel?.selectedPosition ?: -1
        outState.putInt(SAVED_POSITION_KEY, position)
    }

    override fun onBound() {
        // Falls back to GoalMode.DEFAULT when the caller put no extra; the companion's start()
        // always sets it.
        mode = intent.getIntExtra(
            StringDecoder.decode("", ""), GoalMode.DEFAULT.value
        )

        logCommon(StringDecoder.decode("", ""))

        binding?.apply {

            topSection?.apply {
                iconView.setOnSafeClickListener(BackPressHandler(this@GuideGoalSpeedActivity))

                val progress =
                    if (mode.isGuideMode()) 0.924f else 0.9114f
                progressView.setProgress(progress)

                textView.setOnSafeClickListener(ClickSetFlagTrue(this@GuideGoalSpeedActivity))
                // In EDIT mode the progress bar and the top text stay laid out but are hidden.
                if (mode == GoalMode.EDIT.value) {
                    progressView.setVisibility(View.INVISIBLE)
                    textView.setVisibility(View.INVISIBLE)
                }
            }

            pager.apply {
                adapter = speedAdapter
                // ViewPager2 keeps its RecyclerView as child 0, and the cast throws if that
                // changes. 30dp side padding with clipToPadding off lets the neighbouring pages
                // show at both edges.
                val child = getChildAt(0)
                (child as RecyclerView).apply {
                    val padding = resources.getDimensionPixelOffset(R.dimen.dp_30)
                    setPadding(padding, 0, padding, 0)
                    clipToPadding = false

                    // The same padding value is handed to the gesture listener, so the touch
                    // handling and the visible page inset share one number.
                    setOnTouchListener(
                        GuideTouchListener(
                            GestureDetector(
                                this@GuideGoalSpeedActivity,
                                GuidePagerGestureListener(padding, this@GuideGoalSpeedActivity)
                            ), 0
                        )
                    )
                }

                val compositeTransformer = CompositePageTransformer()
                // Adds a 12dp gap between adjacent pages on top of the padding peek.
                val marginTransformer =
                    MarginPageTransformer(resources.getDimension(R.dimen.dp_12).toInt())
                compositeTransformer.addTransformer(marginTransformer)
                setPageTransformer(compositeTransformer)
            }

            speedAdapter.itemClickListener = SpeedChangeListener(this@GuideGoalSpeedActivity)

            bottomButton.label.setOnSafeClickListener(ClickSetFlagFalse(this@GuideGoalSpeedActivity))
        }

        viewModel?.items?.observe(
            this, MultiPageEventObserver(5, ListUpdateHandler(this))
        )
    }

    /**
     * isSkipped true also sets the analytics firstPage flag and saves each level with false as the
     * second argument. Modes that are neither guide nor EDIT neither navigate nor finish, but
     * still save.
     */
    fun goNext(isSkipped: Boolean) {
        if (isSkipped) AnalyticsApp.getInstance().firstPage = true
        if (mode.isGuideMode()) {
            StringDecoder.decode("", "")
            val intent = Intent(
                this@GuideGoalSpeedActivity, SummaryOneActivity::class.java
            )
            intent.putExtra(StringDecoder.decode("", ""), false)
            // Request code 0; onActivityResult checks only the result code.
            startActivityForResult(intent, 0)
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)

            AppSettings.getInstance(this)
                .setStep(12)
        } else if (mode == GoalMode.EDIT.value) finish()

        val selectedItems =
            viewModel?.items?.value?.filter { it.selected }
        // Runs after navigation or finish has been requested; with no item list nothing is saved,
        // and several selected items are each saved in list order.
        selectedItems?.forEach { item ->
            AppSettings.getInstance(BaseViewModel.getApp())
                .setActivityLevel(item.level, isSkipped.not())
            logCommon(
                StringDecoder.decode("", "") + item.level.name
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes a result of 1 up the chain so every screen opened for a result unwinds together.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        (if (SettingsStore.getInstance(this)
                .isFlagV0()
        ) AnalyticsApp.getInstance()
            .onPageLeave(StringDecoder.decode("", "")) else AnalyticsApp.getInstance()
            .onPageLeave(StringDecoder.decode("", "")))

    }

    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            resetPagerPosition()
        }
        isFirstResume = false

        (if (SettingsStore.getInstance(this)
                .isFlagV0()
        ) AnalyticsApp.getInstance()
            .onPageEnter(StringDecoder.decode("", "")) else AnalyticsApp.getInstance()
            .onPageEnter(StringDecoder.decode("", "")))

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_goal_speed
    }

    override fun getViewModelClass(): Class<FastingViewModel> {
        return FastingViewModel::class.java
    }

    companion object Starter {
        /**
         * Exposes the companion object as a static field for Java callers.
         */
        @JvmField
        val starter: Starter = this

        val SAVED_POSITION_KEY = StringDecoder.decode("", "")
        fun start(context: Context, mode: Int) {
            val intent = Intent(context, GuideGoalSpeedActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), mode)
            // The context must be an Activity; any other Context throws ClassCastException here.
            val activity = context as Activity
            activity.startActivityForResult(intent, 0)
            activity.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        }
    }
}

/*
 * Shows a full-screen bottom dialog for choosing a daily step goal, using the start time, initial
 * goal and show-tip flag that newInstance puts in its arguments. onCreateView asks dataViewModel
 * for the Record at that start time through a shared ObjectRef. It fills the activity-scoped
 * IdListViewModel from the arguments or from the stored step count. It then sets up a week/month
 * pager whose title click handler gets this dialog, the activity and that ObjectRef. On dismiss,
 * when shouldPrompt and the show-tip flag are both true, it opens StepDetailActivity, or it first
 * shows a ProtectedPermissionDialog if the permission tip has never been shown.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.backup.LongPrefStore
import app.binding.TabPagerBinding as DialogSetStepDailyGoalBinding
import app.diary.IdListViewModel
import app.velsavan.TabPagerAdapter
import app.model.Record
import app.model2.StepCountModel
import app.oldstore.SettingsStore
import app.permission.PermissionGuide
import app.startup.StepStatusMonitor
import strings.StringDecoder
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity
import kotlin.jvm.internal.Ref

class StepGoalDialog : BaseBottomDialog() {
    private var helper: IndexCallback? = null

    // Told the saved goal (StepDetailActivity sets it; TimerTabHandler calls it)
    var intCallback: IndexCallback? = null

    val dataViewModel: StepCountModel<Any> by lazy {
        StepCountModel<Any>(null)
    }
    /**
     * Read from the arguments in onCreateView and passed on to whichever screen onDismiss opens.
     */
    var startTime: Long = 0
    private var selectedGoal: Int = -1
    /**
     * onDismiss does extra work only when this is true, and it starts false.
     */
    var shouldPrompt: Boolean = false

    lateinit var viewModel: IdListViewModel

    init {
        cancelable = false
        setFullScreen()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // requireActivity runs before any check, so the dialog must still be attached whenever it
        // is dismissed.
        val activity = requireActivity()
        if (shouldPrompt) {
            val s_isShowSubscription =
                arguments?.getBoolean(ARG_SHOW_TIP) ?: false
            if (s_isShowSubscription) {
                // Reduces to !needsAppGuide && (!hasOverlayGuide || batteryIgnored); e.g. no app
                // guide needed, overlay guide present, battery optimisation not ignored, so the
                // else branch runs.
                if (!PermissionGuide.getInstance().hasOverlayGuide() && !PermissionGuide.getInstance().needsAppGuide() || !PermissionGuide.getInstance().needsAppGuide() && PermissionGuide.getInstance().hasOverlayGuide() && PermissionGuide.getInstance().isBatteryOptimizationIgnored(activity)) {
                    StepDetailActivity.Launcher.start(activity, startTime)
                } else {
                    if (SettingsStore.getInstance(activity).stepPermissionTipShown) {
                        StepDetailActivity.Launcher.start(activity, startTime)
                    } else {
                        // The flag is set before the dialog is shown, so the permission dialog
                        // appears at most once and later dismissals go straight to
                        // StepDetailActivity.
                        SettingsStore.getInstance(activity).stepPermissionTipShown = true
                        val fragmentManager = activity.getSupportFragmentManager()
                        val startTime = startTime
                        val tag = StringDecoder.m("", "")

                        val dialog = ProtectedPermissionDialog()
                        val bundle = Bundle()
                        bundle.putLong(StringDecoder.m("", ""), startTime)
                        bundle.putBoolean(StringDecoder.m("", ""), false)
                        dialog.setArguments(bundle)
                        dialog.show(fragmentManager, tag)
                    }
                }
            }
        }
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        // When the dialog is not added, the root is returned with no listeners and no view-model
        // setup.
        if (!isAdded) {
            return binding.root
        }
        val args = arguments
        startTime = args?.getLong(ARG_START_TIME, 0L) ?: 0L
        // element stays null unless getRecord reports a success through ResultObserver; the same
        // ref is handed to TimerTabHandler below.
        val data = Ref.ObjectRef<Record>()
        dataViewModel.getRecord(startTime, ResultObserver(data))

        binding.clRoot.setOnSafeClickListener(OwnerDismissClick(this))
        binding.llContainer.setOnSafeClickListener {
            // consume click event
        }
        // Only on the first open: sets the flag and saves the current time under a fixed key.
        if (!SettingsStore.getInstance(requireContext()).stepGoalDialogOpened) {
            SettingsStore.getInstance(requireContext()).stepGoalDialogOpened = true
            LongPrefStore.getInstance(requireContext())
                .saveLong(System.currentTimeMillis(), StringDecoder.m("", ""))
        }

        // getInt with a -1 default gives -1 when the key is missing, so the stored step count is
        // used here only when there are no arguments; the check below covers the -1 case.
        selectedGoal = args?.getInt(ARG_GOAL, -1)
            ?: StepStatusMonitor.StepHelper.getStepCount(requireContext())
        if (selectedGoal == -1) {
            selectedGoal = StepStatusMonitor.StepHelper.getStepCount(requireContext())

        }

        viewModel = ViewModelProvider(requireActivity()).get(IdListViewModel::class.java)
        // Bundle.getLong and getInt without a default return 0 for a missing key, so -1 appears
        // only when there are no arguments.
        viewModel.anchorId = args?.getLong(StringDecoder.m("", "")) ?: -1L
        viewModel.position = args?.getInt(StringDecoder.m("", "")) ?: -1

        if (viewModel.position == -1) {
            viewModel.position = StepStatusMonitor.StepHelper.getStepCount(BaseViewModel.getApp())
        }

        val defaultValues = intArrayOf(2500, 5000, 8000, 15000)

        val targetPosition = viewModel.position
        // matchInDefaults is the preset's index or -1; e.g. position 8000 gives 2, while 7000
        // gives -1.
        val matchInDefaults = defaultValues.indexOfFirst { it == targetPosition }
        val isCustomValueSelected = matchInDefaults >= 0

        val selectedIdx = 0
        viewModel.selectionData.value = when {
            isCustomValueSelected -> {
                viewModel.countData.value = viewModel.position
                // For a preset, countData takes the position and selectionData maps 2500 to 3000
                // and keeps the others (5000 stays 5000); for a value that is not a preset, such
                // as 7000, only selectionData is set, to 7000.
                if (viewModel.position == defaultValues[0]) 3000 else viewModel.position
            }

            else -> viewModel.position
        }

        binding.viewPager.adapter = TabPagerAdapter(childFragmentManager)
        // Swiping is off, so pages change only through the tabs or the setCurrentItem calls below.
        binding.viewPager.canSwipe = false
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.getTabAt(selectedIdx)?.setText(getString(R.string.week))
        binding.tabLayout.getTabAt(1)?.setText(getString(R.string.month))
        val activity = requireActivity()
        binding.tvTitle.setOnSafeClickListener(TimerTabHandler(this, activity, data))

        // Restores the page saved in the shared view model, if one exists.
        if (viewModel.ids.isNotEmpty()) {
            binding.viewPager.setCurrentItem(viewModel.ids[0], false)
        }
        val goals = intArrayOf(2500, 5000, 8000, 15000)
        // Applies only when no page was saved or the saved page is 0; e.g. a goal of 6000 matches
        // no preset and opens page 1, while 5000 stays on page 0.
        if (selectedGoal != -1 && (viewModel.ids.isEmpty() || viewModel.ids[0] == 0)) {
            val matchingIdx = goals.indexOfFirst { it == selectedGoal }
            // a goal outside the presets is shown on the second page
            if (matchingIdx < 0) {
                binding.viewPager.setCurrentItem(1, false)
            }
        }
        binding.tvTitle.requestFocus()
        return binding.root
    }

    /**
     * Lazy, so onCreateView can use it even though it is declared later; it is inflated on first
     * access from layoutInflater.
     */
    val binding by lazy { DialogSetStepDailyGoalBinding.inflate(layoutInflater) }
    companion object {
        private val ARG_START_TIME = StringDecoder.m("", "")
        private val ARG_GOAL = StringDecoder.m("", "")
        private val ARG_SHOW_TIP = StringDecoder.m("", "")
        /**
         * A null currentGoal is stored as -1, which onCreateView replaces with the stored step
         * count; the dialog is shown before it is returned.
         */
        fun newInstance(
            diaryDates: FragmentManager,
            startTime: Long,
            type: Boolean,
            currentGoal: Int? = -1
        ): StepGoalDialog {
            return StepGoalDialog().apply {
                val args = Bundle()
                args.putInt(StringDecoder.m("", ""), currentGoal ?: -1)
                args.putLong(StringDecoder.m("", ""), startTime)
                args.putBoolean(StringDecoder.m("", ""), type)
                arguments = args
                show(diaryDates)
            }
        }
    }
}

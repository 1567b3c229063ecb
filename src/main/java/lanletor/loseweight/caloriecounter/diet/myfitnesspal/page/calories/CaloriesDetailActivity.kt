/*
 * Shows a day's food and exercise entries from a DiaryViewModel in a list adapter, opens detail,
 * edit, search and budget screens from taps, and asks for confirmation before an entry is removed.
 * onCreate wires the adapter callbacks, attaches a banner and runs two signature comparisons,
 * while onBound wires the header controls and reruns the layout fitting each time the food total
 * text changes. postLayoutAdjust waits for the next pre-draw pass so that measured widths exist,
 * then shrinks paired texts to fit a third of the content width and slides an overflowing goal
 * text once. The isNotRecreated flag, set when saved state is restored, decides whether later
 * result and new-intent callbacks notify the app-open ad manager.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.e1_2
import androidx.core.view.doOnPreDraw
import app.budget.DetailRefreshAction
import ads.AppOpenAdManager
import ads.fullscreen.BannerManager
import com.daimajia.swipe.SwipeLayout
import databinding.ActivityCaloritesDetailBinding
import app.dialogs.CommonConfirmDialog
import app.velsavan.FoodEntryList
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportDetailActivity
import security.IntegrityChecker
import app.config.CalorieTitleData
import app.callback.ActionClickListener
import app.log.LogUtils
import app.model.SessionRecord
import app.model.Task
import app.observer.AsyncUtils
import app.security.SignatureVerifier
import strings.StringDecoder
import ui.DiaryViewModel
import java.util.Arrays

class CaloriesDetailActivity : BaseActivity<DiaryViewModel, ActivityCaloritesDetailBinding>() {

    /**
     * Created on first use; onCreate sets its click, remove and swipe callbacks, then hands it to
     * the binding through setVariable.
     */
    private val adapter by lazy { FoodEntryList() }
    /**
     * Attached to the ad container in onCreate and released in onDestroy.
     */
    private val bannerManager: BannerManager by lazy { BannerManager() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only a fresh launch notifies the ad manager here; on a restore the flag is set instead,
        // so runProtectionChecks skips the same call later.
        if (savedInstanceState == null) {
            if (AppOpenAdManager.instance == null) {
                AppOpenAdManager.instance = AppOpenAdManager()
            }
            AppOpenAdManager.instance!!.onActivityResumed(this)
        } else {
            isNotRecreated = true
        }

        bannerManager.attach(this, binding?.adContainer)

        // 校验应用签名，不一致则终止
        try {
            // Takes the 31 characters from index 1676 up to 1707 of the signature string; a
            // shorter string throws, and the catch then calls fail().
            val signature = IntegrityChecker.getSignature(this).substring(1676, 1707)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // The parity of the current time picks the mode: an even millisecond compares a
            // random-length prefix byte by byte, an odd one compares the whole arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                // 随机只比较前面一部分字节
                val end = IntegrityChecker.random.nextInt(actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        IntegrityChecker.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        try {
            // Same comparison scheme as above, against SignatureVerifier and characters 825 up to
            // 856.
            val signature = SignatureVerifier.getSignature(this).substring(825, 856)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureVerifier.random.nextInt(actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        SignatureVerifier.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }

        // Dispatches on data.type: 1 looks up a food, 2 looks up a sport, and 101 to 105 toggle a
        // meal-type filter; nothing happens when the view model or the item is null.
        adapter.onItemClick = { v, p, data ->
            val vm = viewModel
            if (vm != null && data != null) {
                when (data.type) {
                    1 -> {
                        // A non-empty message is passed to e1_2.n with 0 instead of opening any
                        // screen.
                        if (TextUtils.isEmpty(data.message)) {
                            val foods = vm.getFoodsSource()
                            // Waits for the foods source value and matches the entry whose
                            // firstSeen, as a string, equals itemKey; no match means no
                            // navigation.
                            val list = AsyncUtils.awaitValue(foods) as List<Task>?
                            val food = list?.find { it.firstSeen.toString() == data.itemKey }
                            if (food != null) {
                                if (data.edit) {
                                    // Edit mode opens the create/modify screen for this food's
                                    // title, or an empty id if the title is null, with entry 1.
                                    CreateModifyFoodActivity.LAUNCHER.launch(this, existingId = food.title.orEmpty(), entry = 1)
                                } else {
                                    // The last parameter is the owner's altTitle when toMode of
                                    // the owner id is 1, otherwise its title, and an empty string
                                    // when there is no owner.
                                    val params = FoodDetailActivity.FoodDetailParams(
                                        food.typeId,
                                        food.scale,
                                        FoodDetailActivity.Launcher.toMode(food.owner?.id),
                                        food.priority,
                                        food.firstSeen,
                                        vm.selectedDate,
                                        food.owner?.let {
                                            if (FoodDetailActivity.Launcher.toMode(it.id) == 1) {
                                                it.altTitle
                                            } else {
                                                it.title
                                            }
                                        } ?: ""
                                    )
                                    FoodDetailActivity.Launcher.start(this, params, -1, "")
                                }
                            }
                        } else {
                            e1_2.n(data.message, 0)
                        }
                    }
                    2 -> {
                        if (TextUtils.isEmpty(data.message)) {
                            val sports = vm.getSportsSource()
                            val list = AsyncUtils.awaitValue(sports) as List<SessionRecord>?
                            val sport = list?.find { it.name == data.itemKey }
                            sport?.let {
                                // Stays -1 when valueText is empty or fails to parse; otherwise
                                // the text is read as a double and truncated, so "12.7" becomes
                                // 12.
                                var value = -1L
                                try {
                                    val text = data.valueText
                                    value = if (text.isNullOrEmpty()) -1L else text.toDouble().toLong()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                SportDetailActivity.SportDetailLauncher.start(
                                    this,
                                    it.name.orEmpty(),
                                    value,
                                    timestamp = vm.selectedDate
                                )
                            }
                        } else {
                            e1_2.n(data.message, 0)
                        }
                    }
                    // Flips the row's checked state, adds or removes its type in selectedMealTypes
                    // to match, then reloads foods so the list follows the filter.
                    101, 102, 103, 104, 105 -> {
                        data.checked = !data.checked
                        val mealTypes = vm.selectedMealTypes
                        if (data.checked) {
                            mealTypes.add(data.type)
                        } else {
                            mealTypes.remove(data.type)
                        }
                        vm.loadFoods()
                    }
                }
            }
        }
        // Removal always goes through the confirmation dialog built in delete rather than deleting
        // directly.
        adapter.onItemRemove = { v, p, data ->
            delete(this, data)
        }

        // When one row's swipe opens, every other row's SwipeLayout is closed; rows without a
        // bound view holder give null and are skipped.
        adapter.onSwipeOpened = { v, p, data ->
            val message = StringDecoder.decode("", "") + p
            LogUtils.e("", "", message, "", "")
            val count = adapter.itemCount
            for (i in 0 until count) {
                if (i != p) {
                    val itemView = binding?.resultList?.findViewHolderForAdapterPosition(i)?.itemView
                    val swipeLayout = itemView?.findViewById<SwipeLayout>(R.id.cd_eat_burn_swipe_layout)
                    swipeLayout?.close()
                }
            }
        }

        // Passes the adapter to the data binding under variable id 15.
        setVariable(15, adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        bannerManager.release(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_calorites_detail
    }

    override fun getViewModelClass(): Class<DiaryViewModel> {
        return DiaryViewModel::class.java
    }

    /**
     * True only when onCreate received saved state.
     */
    private var isNotRecreated = false

    /**
     * On a fresh instance, reports a resume to the app-open ad manager, creating the shared
     * instance first if it is absent; after a restore it does nothing.
     */
    private fun runProtectionChecks() {
        if (!isNotRecreated) {
            if (AppOpenAdManager.instance == null) {
                AppOpenAdManager.instance = AppOpenAdManager()
            }
            AppOpenAdManager.instance!!.onActivityResumed(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called after returning from a screen started for a result, such as the food search
        // below.
        runProtectionChecks()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        runProtectionChecks()
    }

    override fun onBound() {
        // Opens food search for the selected date with request code 1, so its result arrives
        // through onActivityResult.
        binding?.navigationBar?.label?.setOnSafeClickListener {
            val vm = viewModel
            if (vm != null) {
                FoodSearchActivity.Launcher.start(this, date = vm.selectedDate, requestCode = 1)
            }
        }
        binding?.budgetButton?.setOnSafeClickListener {
            val intent = Intent(this, CalorieBudgetActivity::class.java)
            // The budget screen is given -1L under its extra key.
            intent.putExtra(StringDecoder.decode("", ""), -1L)
            startActivity(intent)
        }
        binding?.headerCard?.icon?.setOnSafeClickListener {
            // Forwards null and -1233 to the view model's setResult.
            viewModel?.setResult(null, -1233)
        }
        binding?.headerCard?.divider?.setOnSafeClickListener { }

        // The profile icon uses an ActionClickListener built with this activity and 16.
        binding?.profileIcon?.setOnClickListener(ActionClickListener(this, 16))

        // Runs once now and again on every foodTotalText change, since new text can change the
        // measured widths.
        postLayoutAdjust()
        viewModel?.foodTotalText?.observe(this) {
            postLayoutAdjust()
        }
    }

    private fun postLayoutAdjust() {
        binding?.contentLayout?.let {
            it.doOnPreDraw { _ ->
                //计算每个区域平均可用宽度
                val avilableWidth = (it.width * 1.0f - it.resources.getDimension(R.dimen.dp_10)) / 3
                var textWidth = (0 +
                        (binding?.secondValueText?.width ?: 0) +
                        (binding?.firstValueText?.width ?: 0)).toFloat()
                // The ratio of available width to the pair's combined width: 323.3 over 400 gives
                // 0.81, so both texts shrink by that factor; zero widths give Infinity or NaN,
                // neither below 1, so the default sizes are set.
                var space = avilableWidth / textWidth
                if (space < 1f) {
                    scaleTextSizes(binding?.secondValueText, space)
                    scaleTextSizes(binding?.firstValueText, space)
                } else {
                    // Fitting pairs get their default sizes back, sp_15 for the second text and
                    // sp_12 for the first.
                    binding?.secondValueText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimension(R.dimen.sp_15)
                    )
                    binding?.firstValueText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimension(R.dimen.sp_12)
                    )
                }
                //缩放
                textWidth = (0 +
                        (binding?.secondHintText?.width ?: 0) +
                        (binding?.firstHintText?.width ?: 0)).toFloat()
                // Same fitting rule for the hint pair.
                space = avilableWidth / textWidth
                if (space < 1f) {
                    scaleTextSizes(binding?.secondHintText, space)
                    scaleTextSizes(binding?.firstHintText, space)
                } else {
                    binding?.secondHintText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimension(R.dimen.sp_15)
                    )
                    binding?.firstHintText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimension(R.dimen.sp_12)
                    )
                }
                //缩放
                textWidth = (0 +
                        (binding?.secondCaptionText?.width ?: 0) +
                        (binding?.firstCaptionText?.width ?: 0)).toFloat()
                // Same fitting rule for the caption pair.
                space = avilableWidth / textWidth
                if (space < 1f) {
                    scaleTextSizes(binding?.secondCaptionText, space)
                    scaleTextSizes(binding?.firstCaptionText, space)
                } else {
                    binding?.secondCaptionText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimension(R.dimen.sp_15)
                    )
                    binding?.firstCaptionText?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        it.resources.getDimension(R.dimen.sp_12)
                    )
                }
                //刷新
                binding?.contentLayout?.invalidate()
            }
        }

        // A second pre-draw pass checks whether the goal text fits beside the chip layout.
        binding?.summaryLayout?.let {
            it.doOnPreDraw { _ ->
                val summary = binding?.summaryLayout ?: return@doOnPreDraw
                // Finds the summary layout by its id through the activity.
                val layout = findViewById<ViewGroup>(summary.id)
                var subMonthLayoutTotalWidth = 0
                val childCount = layout.childCount
                for (i in 0..(childCount - 1)) {
                    val child = layout.getChildAt(i)
                    subMonthLayoutTotalWidth += child.width
                }
                val width = layout.width
                binding?.goalText?.requestFocus()
                // Gives goalText focus and selected state before its width is measured.
                binding?.goalText?.isSelected = true
                // 计算 goalText 的总宽度
                val textWidth = binding?.goalText?.paint?.measureText(binding?.goalText?.text.toString()) ?: 0f

                // 获取 chipLayout 的可用宽度
                var chipLayoutWidth = (binding?.chipLayout?.parent as? ViewGroup)?.width ?: 0

                // Available width is the chip layout parent's width minus the chip layout's left
                // offset inside it.
                val chipLayoutLeft = binding?.chipLayout?.left ?: 0
                chipLayoutWidth -= chipLayoutLeft

                // 计算溢出部分
                val overflow = textWidth - chipLayoutWidth
                // Only overflowing text is animated: text 500 px wide in 420 px gives an overflow
                // of 80, so it slides 100 px left, 20 more than the overflow, and jumps back to 0
                // when the animation ends.
                if (overflow > 0) {
                    val animator = ValueAnimator.ofFloat(0f, 20 + overflow)
                    animator.addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        binding?.goalText?.translationX = -value
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            binding?.goalText?.translationX = 0f  // 恢复位置
                        }
                    })
                    // Duration is 800 ms times the overflow divided by the paint width of one
                    // decoded string, so longer overflow scrolls for longer.
                    animator.duration = (800 * (overflow / (binding?.goalText?.paint?.measureText(StringDecoder.decode("", "")) ?: 0f))).toLong()
                    // Plays once with no repeat.
                    animator.repeatCount = 0
                    animator.start()
                    // remainingText is shifted left by half the overflow, 40 px for an overflow of
                    // 80, and is not reset when the animation ends.
                    binding?.remainingText?.translationX = -overflow / 2
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Walks a view tree: groups recurse into each child, text views have their current pixel
         * size multiplied by scale, other views and null are ignored. The factor applies to
         * whatever size the view already has, so a second call scales again.
         */
        @JvmStatic fun scaleTextSizes(view: View?, scale: Float) {
            if (view is ViewGroup) {
                val childCount: Int = view.childCount
                for (i in 0 until childCount) {
                    scaleTextSizes(view.getChildAt(i), scale)
                }
            } else if (view is TextView) {
                // 获取原始字体大小
                val originalSize: Float = view.getTextSize()
                // 计算新的字体大小
                val newSize: Float = originalSize * scale
                // 设置新的字体大小
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
            }
        }

        /**
         * Builds the remove confirmation; type 1 selects the food strings and every other type the
         * exercise strings. The right action is a DetailRefreshAction holding the activity and the
         * entry, and null data shows no dialog.
         */
        private fun delete(activity: CaloriesDetailActivity, data: CalorieTitleData?) {
            if (data != null) {
                var isDrink = data.type == 1
                var contentId = if (isDrink) R.string.ct_remove_dialog_food_hint_1 else R.string.ct_remove_dialog_exercise_hint_1
                var captionId = if (isDrink) R.string.ct_remove_dialog_food_caption_1 else R.string.ct_remove_dialog_exercise_caption_1
                // The first two arguments are passed as raw resource ids, followed by the resolved
                // content and caption texts.
                val dialog = CommonConfirmDialog.ConfirmDialogFactory.create(
                    2131820738,
                    2131820849,
                    activity.getString(contentId),
                    activity.getString(captionId)
                )
                val detailRefreshAction = DetailRefreshAction(activity, data)
                dialog.setRightAction(detailRefreshAction)
                dialog.show(activity.supportFragmentManager)
            }
        }

        /**
         * Packs openFromHome and the date under their extra keys and starts the screen from the
         * given context.
         */
        fun start(date: Long, context: Context, openFromHome: Boolean) {
            val intent = Intent(context, CaloriesDetailActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), openFromHome)
            intent.putExtra(StringDecoder.decode("", ""), date)
            context.startActivity(intent)
        }
    }

}

/*
 * Shows a summary list screen that first plays a loading animation and then reveals its content,
 * keeping whether that intro is still pending and how far the animation had played across
 * recreation. onCreate reads saved state and the launch intent before super.onCreate, and onBound
 * wires the list, the click handlers and either the immediate slide-in or the loading animation.
 * onResume then either hides the content and plays the animation, or shows the content and hides
 * the animation. A result of 1 from the plan screen is handed back to this screen's caller, and
 * this screen closes.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.LottieListBinding

import app.animation.EaseInterpolator
import app.animation.animateSlideIn

import app.dashboard.AnimatedUpdateListener

import app.weightprogress.ActionCallback

import app.chart.ui.SpacingItemDecoration

import app.model.ui.GoalMode

import app.util2.ConsentManager
import app.util2.FontLoader
import app.util2.TextViewUtils

import app.presenter.ListPresenter

import strings.StringDecoder

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide.GuidePersonalPlanActivity

class SummaryOneActivity : BaseActivity<ListPresenter, LottieListBinding>() {
    /**
     * True while the intro is pending; saved in onSaveInstanceState and read back in onCreate.
     */
    var showIntro: Boolean = true
    /**
     * Saved animation progress, used in onResume only while the view's own progress is still 0.
     */
    var progress: Float = 0f
    /**
     * Read from the launch intent; when true, the intro is skipped.
     */
    var openedFromGuide: Boolean = false


    override fun getLayoutId(): Int {
        return R.layout.activity_summary_one
    }

    override fun getViewModelClass(): Class<ListPresenter> {
        return ListPresenter::class.java
    }

    override fun onBound() {
        binding?.listView?.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimension(R.dimen.dp_15).toInt(), -1
            )
        )
        // The list is vertical, with dp_15 spacing from the decoration above.
        val layoutManager = LinearLayoutManager(this)
        binding?.listView?.setLayoutManager(layoutManager)

        val currentBinding = binding;
        if (currentBinding != null) {
            val arrowIcon = currentBinding.arrowIcon;
            if (arrowIcon != null) {
                // The back arrow leaves the screen through onBackPressed.
                TextViewUtils.setOnSafeClickListener(arrowIcon) {
                    onBackPressed()
                }
            }
        }

        // header label -> GuidePersonalPlanActivity
        if (binding?.headerBinding?.label != null) {
            TextViewUtils.setOnSafeClickListener(binding?.headerBinding?.label!!) {
                // Opens the plan screen with request code 0; its result code is handled in
                // onActivityResult.
                val goal = GoalMode.DEFAULT.value
                val extraKey = StringDecoder.m("", "")
                val activity = this
                val intent = Intent(activity, GuidePersonalPlanActivity::class.java)
                intent.putExtra(extraKey, goal)
                activity.startActivityForResult(intent, 0)
                activity.overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
            }
        }
        // Clearing showIntro here makes onResume show the content and hide the loading animation
        // instead of playing it.
        if (openedFromGuide) {
            showIntro = false
            animateIn()
            binding?.headerBinding?.root?.visibility = View.GONE
        } else {

            // Only prepared when the intro will play, since onResume plays it only while showIntro
            // is true.
            binding?.loadingAnimation?.let { animationView ->
                animationView.setAnimation(StringDecoder.m("", ""))
                animationView.setFontAssetDelegate(FontLoader())
                animationView.addAnimatorUpdateListener(AnimatedUpdateListener(this, 1))
            }
        }
        // Consent is reset and set up again only when checkConsent returns true.
        if (ConsentManager.checkConsent(this)) {
            ConsentManager.resetConsent(this)
            ConsentManager.initConsent(this)
        }
    }


    /**
     * Makes the list, arrow and label visible at full opacity and scale, slides the list in, and
     * moves the loading animation 0 to -200 on one property and 1 to 0 on another over 800 ms.
     */
    fun animateIn() {
        binding?.let {
            it.listView.visibility = View.VISIBLE
            it.arrowIcon.visibility = View.VISIBLE
            it.headerBinding.label.visibility = View.VISIBLE
            arrayOf(
                it.listView, it.arrowIcon, it.headerBinding.label
            ).forEach { view ->
                view.alpha = 1f
                view.scaleX = 1f
                view.scaleY = 1f
            }
            animateSlideIn(it.listView, 0f)
            val animator1 = ObjectAnimator.ofFloat(it.loadingAnimation, StringDecoder.m("", ""), 0f, -200f)
            val animator2 = ObjectAnimator.ofFloat(it.loadingAnimation, StringDecoder.m("", ""), 1f, 0f)
            AnimatorSet().apply {
                playTogether(animator1, animator2)
                duration = 800
                interpolator = EaseInterpolator()
                start()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_FLAG, showIntro)
        val currentBinding = binding
        // Falls back to 0 when there is no binding, which onResume treats as nothing to restore.
        outState.putFloat(STATE_PROGRESS, currentBinding?.loadingAnimation?.progress ?: 0f)
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            val listView = it.listView
            val arrowIcon = it.arrowIcon
            val loadingAnimation = it.loadingAnimation
            if (showIntro) {
                listView.visibility = View.INVISIBLE
                arrowIcon.visibility = View.GONE
                it.headerBinding.label.visibility = View.GONE
                // Keeps the view's progress if it is already non-zero; otherwise applies the saved
                // value, so a saved 0.4 is restored onto a freshly created view at 0.
                loadingAnimation.progress =
                    if (loadingAnimation.progress == 0f) progress else loadingAnimation.progress
                loadingAnimation.playAnimation()
            } else {
                // With the intro finished, the content is forced to full opacity and scale.
                arrayOf(
                    arrowIcon,
                    listView,
                    it.headerBinding.label
                ).forEach { view ->
                    view.alpha = 1f
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
                loadingAnimation.visibility = View.GONE
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code is ignored, and the screen stays open.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so code run during the base setup already sees the restored
        // values.
        showIntro = savedInstanceState?.getBoolean(STATE_FLAG, true) ?: true
        progress = savedInstanceState?.getFloat(STATE_PROGRESS, 0f) ?: 0f
        openedFromGuide = intent.getBooleanExtra(EXTRA_FROM_GUIDE, false)
        super.onCreate(savedInstanceState)
        setVariable(1,
            ActionCallback(this)
        )
    }

    /**
     * Keys for the two saved-state entries and the launch extra that sets openedFromGuide.
     */
    companion object {
        @JvmField
        val STATE_FLAG = StringDecoder.m("", "")

        @JvmField
        val STATE_PROGRESS = StringDecoder.m("", "")

        @JvmField
        val EXTRA_FROM_GUIDE = StringDecoder.m("", "")
    }
}

package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide

import adapter.PersonalPlanAdapter
import app.animation.animateSlideIn
import android.content.Intent
import app.billing2.BillingHelper
import app.binding.ToolbarBaseBinding
import strings.StringDecoder
import app.chart.ui.SpacingItemDecoration
import app.util2.TextViewUtils
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import helper.ActivityHelper
import java.util.Arrays
import app.log.logCommon
import app.model.ui.GoalMode
import security.SignatureChecker
import viewmodel.PersonalPlanViewModel

class GuidePersonalPlanActivity :
    BaseActivity<PersonalPlanViewModel, ToolbarBaseBinding>() {
    private var hasAnimated = false

    override fun onResume() {
        super.onResume()
        if (!hasAnimated) {
            hasAnimated = true
            binding?.apply {
                animateSlideIn(recyclerView)
            }
        }
    }

    override fun onBound() {
        intent.getIntExtra(
            StringDecoder.decode("", ""), GoalMode.DEFAULT.value
        )

        BillingHelper.getInstance(this).queryBillingInfo()

        ActivityHelper.setup(this@GuidePersonalPlanActivity)

        // Signature check: either spot-checks a random-length prefix or compares the whole value
        try {
            val signature = SignatureChecker.getSignature(this).substring(1833, 1864)
            val charset = Charsets.UTF_8
            val digest = signature.toByteArray(charset)
            val expected = "".toByteArray(charset)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = SignatureChecker.random.nextInt(digest.size / 2)
                for (i in 0..limit) {
                    if (digest[i] != expected[i]) {
                        SignatureChecker.onTampered()
                        throw NullPointerException()
                    }
                }
            } else {
                if (!Arrays.equals(expected, digest)) {
                    SignatureChecker.onTampered()
                    throw NullPointerException()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.onTampered()
            throw NullPointerException()
        }
        logCommon(
            StringDecoder.decode("", "")
        )


        setVariable(1, PersonalPlanAdapter())

        binding?.apply {
            backButton.setOnSafeClickListener {
                onBackPressed()
            }

            val itemDecoration = SpacingItemDecoration(
                resources.getDimension(R.dimen.dp_15).toInt(),
                -1
            )
            recyclerView.addItemDecoration(itemDecoration)

            this@GuidePersonalPlanActivity.viewModel?.title?.setValue(getString(R.string.your_personal_plan))

            TextViewUtils.setOnDebouncedClickListener(bottomButton.root, 3 * 1000L) {
                logCommon(
                    StringDecoder.decode("", "")
                )
                MainActivity.Launcher.start2(this@GuidePersonalPlanActivity, true, true)
                finish()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide_personal_plan
    }

    override fun getViewModelClass(): Class<PersonalPlanViewModel> {
        return PersonalPlanViewModel::class.java
    }

}

/*
 * Shows the questionnaire's introduction and starts BirthdaySetActivity for a result with the mode
 * it was given. When any later page answers 1, it answers 1 itself and closes, so the chain of
 * questionnaire pages closes back to the caller.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.content.Intent
import android.view.View
import app.binding.ChartPoint
import app.model.ui.GoalMode
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import strings.StringDecoder

/**
 * Tells what the questionnaire asks for; its bottom button goes on to the birthday question.
 */
class CalculateQuestionActivity : BaseActivity<BaseViewModel, ChartPoint>() {

    private var sourceType = GoalMode.DEFAULT.value

    override fun getLayoutId(): Int = R.layout.activity_calculate_question

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onBound() {
        // The mode defaults to GoalMode.DEFAULT when the extra is missing, and it is forwarded
        // unchanged to the birthday question.
        sourceType = intent.getIntExtra(StringDecoder.decode("", ""), GoalMode.DEFAULT.value)
        // The back arrow is looked up by id under the root view; if the layout has no such view,
        // no click is bound.
        binding?.root?.findViewById<View>(R.id.back_iv)?.setOnSafeClickListener {
            onBackPressed()
        }
        binding?.footerBinding?.root?.setOnSafeClickListener {
            val intent = Intent(this, BirthdaySetActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), sourceType)
            startActivityForResult(intent, 0)
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 1 means the plan was finished further down the chain. Other results keep this
        // page open.
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }
}

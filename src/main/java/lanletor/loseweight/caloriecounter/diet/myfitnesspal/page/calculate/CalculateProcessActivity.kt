package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate

import android.content.Intent
import app.binding.ViewTextBinding
import app.model.ui.GoalMode
import app.util2.setOnSafeClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import strings.StringDecoder

/**
 * The first onboarding page: its button starts the questionnaire that the calorie plan is
 * calculated from. The questionnaire reports 1 once the plan is done, and this page closes too.
 */
class CalculateProcessActivity : BaseActivity<BaseViewModel, ViewTextBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_calculate_process

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onBound() {
        binding?.textView?.setOnSafeClickListener {
            val intent = Intent(this, CalculateQuestionActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), GoalMode.DEFAULT.value)
            startActivityForResult(intent, 0)
            overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            setResult(1)
            finish()
        }
    }
}

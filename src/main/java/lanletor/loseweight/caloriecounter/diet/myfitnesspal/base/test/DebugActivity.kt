/*
 * Serves as a debug menu: once the base class reports the layout bound, each button found in it
 * opens a test screen, either the food test or the notification test, through an explicit intent.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.content.Intent
import android.view.View
import app.binding.TitleActionBinding
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.food.FoodTestActivity

class DebugActivity : BaseActivity<BaseViewModel, TitleActionBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_debug_layout
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Looked up only on first access, which happens in onBound after the layout is set. The safe
     * call there skips the listener when findViewById returns null because the id is absent.
     */
    private val foodTestButton by lazy {
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.food_test_btn)
    }

    private val notificationTestButton by lazy {
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.notification_test_btn)
    }

    private val iapTestButton by lazy {
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.iap_test_btn)
    }

    override fun onBound() {
        foodTestButton?.setOnClickListener { startActivity(Intent(this, FoodTestActivity::class.java)) }
        notificationTestButton?.setOnClickListener { startActivity(Intent(this, NotificationDebugActivity::class.java)) }
        iapTestButton?.setOnClickListener { v: View -> }
    }
}

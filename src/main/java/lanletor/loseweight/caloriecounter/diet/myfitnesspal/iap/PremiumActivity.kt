package lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.billing2.BillingHelper
import app.binding.PremiumBinding
import app.callback.RouteObserver
import app.diary.PageIndicatorViewModel
import app.velsavan.PremiumAmountAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import strings.StringDecoder

/**
 * The premium purchase screen: the plans and their prices, buy, restore and close. Started with the [Source] of
 * the visit as an extra; answers RESULT_OK once the user is premium.
 */
class PremiumActivity : BaseActivity<PageIndicatorViewModel, PremiumBinding>() {

    enum class Source { PREMIUM_CARD }

    enum class Mode { DEFAULT }

    /** Taps of the screen: 0 close, 1 buy the selected plan, 2 restore. */
    interface ClickHandler {
        fun onItemClick(view: View, position: Int)
    }

    interface PremiumListener : ClickHandler

    var source: Source = Source.PREMIUM_CARD

    var purchaseHandled = false

    val recoverPurchase = lazy { IapRecoverPurchase() }

    @get:JvmName("lazyTracker")
    private val tracker by lazy { PremiumLauncher(this) }

    override fun getLayoutId(): Int = R.layout.activity_premium

    override fun getViewModelClass(): Class<PageIndicatorViewModel> = PageIndicatorViewModel::class.java

    override fun onCreate(bundle: Bundle?) {
        (intent.getSerializableExtra(StringDecoder.decode("", "")) as? Source)?.let { source = it }
        super.onCreate(bundle)
        lifecycle.addObserver(recoverPurchase.value)
        // BillingHelper posts the purchase state when it changes: a paid purchase closes the screen (RouteObserver 3).
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).observe(this, RouteObserver(this, 3))
        val adapter = PremiumAmountAdapter()
        adapter.onItemClick = { _, position -> viewModel?.select(position) }
        setVariable(2, adapter)
        val steps = PremiumActivityStepHandler(this)
        setVariable(7, object : PremiumListener {
            override fun onItemClick(view: View, position: Int) {
                steps.invoke(position)
            }
        })
        PremiumLauncher.Reporter.report(reporter())
        BillingHelper.getInstance(this).queryBillingInfo()
    }

    /** The source of this visit, as the purchase events report it. */
    fun reporter(): String? = source.name

    fun getTracker(): PremiumLauncher = tracker

    fun onPurchased() {
        purchaseHandled = true
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        @JvmField
        val companion = this
    }
}

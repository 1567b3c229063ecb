package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.e1_2
import com.daimajia.swipe.SwipeLayout
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import app.binding.ContentListBinding
import app.dialogs.CommonConfirmDialog
import app.velsavan.FoodEntryList
import security.IntegrityChecker as IntegrityProbe
import app.observer.AsyncUtils
import listener.SportConfirmListener
import analytics.EventLogger
import app.tracker.meal.ListAdapterEx
import app.util2.DateTimeUtils
import app.util2.setOnSafeClickListener
import ads.fullscreen.BannerManager
import ads.BannerAdManager
import setup.ActivitySetup
import strings.StringDecoder
import java.util.Arrays

class BurnedDetailActivity : BaseActivity<ListAdapterEx, ContentListBinding>() {

    companion object Launcher {
        fun start(activity: Activity, dayMillis: Long) {
            val intent = Intent(activity, BurnedDetailActivity::class.java).apply {
                putExtra(StringDecoder.decode("", ""), dayMillis)
            }
            activity.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_burn_detail

    override fun getViewModelClass(): Class<ListAdapterEx> = ListAdapterEx::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            if (BannerAdManager.instance == null) {
                BannerAdManager.instance = BannerAdManager()
            }
            val adManager = BannerAdManager.instance
            adManager!!.show(this)
        } else {
            fromSavedState = true
        }
        tracker.attach(this, binding?.container)
        // Compares a slice of the app fingerprint with the expected bytes and fails on mismatch.
        try {
            val fingerprint = IntegrityProbe.getSignature(this).substring(265, 296)
            val actual = fingerprint.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val limit = IntegrityProbe.random.nextInt(actual.size / 2)
                var index = 0
                var result = 0
                while (true) {
                    if (index > limit) {
                        result = 0x8000000
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                if ((result xor 0x8000000) != 0) {
                    IntegrityProbe.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityProbe.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityProbe.fail()
        }
        ActivitySetup.setUp(this)
        sportsAdapter.onItemClick = { _, _, item ->
            viewModel?.let {
                if (item != null) {
                    when (item.type) {
                        2 -> {
                            if (TextUtils.isEmpty(item.message)) {
                                val historyItem =
                                    AsyncUtils.currentValue(it.getItems())?.find { record -> record.name == item.itemKey }
                                if (historyItem != null) {
                                    if (historyItem.source?.isTypeZero() == true) {
                                        CreateSportActivity.start(
                                            this,
                                            true,
                                            historyItem.name
                                        )
                                    } else {
                                        val valueText = item.valueText
                                        var duration: Long = -1L
                                        try {
                                            duration = if (TextUtils.isEmpty(valueText)) {
                                                -1L
                                            } else {
                                                valueText!!.toDouble().toLong()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        SportDetailActivity.start(
                                            this,
                                            historyItem.name,
                                            duration,
                                            timestamp = it.dayMillis
                                        )
                                    }
                                }
                            } else {
                                e1_2.n(item.message, 0)
                            }
                        }
                        101, 102, 103, 104, 105 -> {
                            val wasSelected = item.checked
                            item.checked = !wasSelected
                            if (wasSelected) {
                                it.selectedIds.remove(item.type)
                            } else {
                                it.selectedIds.add(item.type)
                            }
                            it.refresh()
                        }
                    }
                }
            }
        }
        sportsAdapter.onItemRemove = { _, _, item ->
            if (item != null) {
                val messageRes = if (item.type == 1) 2131820847 else 2131820846
                val confirmTextRes = if (item.type == 1) 2131822093 else 2131822092
                val dialog = CommonConfirmDialog.ConfirmDialogFactory.create(
                    2131820738,
                    2131820849,
                    getString(messageRes),
                    getString(confirmTextRes)
                )
                dialog.setRightAction(SportConfirmListener(this, item))
                dialog.show(supportFragmentManager)
            }
        }
        sportsAdapter.onSwipeOpened = { _, position, _ ->
            val message = StringDecoder.decode("", "") + position
            EventLogger.log("", "", message, "", "")

            // Close the swipe layouts of all other rows.
            for (index in 0 until sportsAdapter.count()) {
                if (index != position) {
                    binding?.recyclerView?.findViewHolderForAdapterPosition(index)?.itemView?.findViewById<SwipeLayout>(R.id.cd_eat_burn_swipe_layout)
                        ?.close()
                }
            }
        }
        setVariable(15, sportsAdapter)
    }

    override fun onBound() {
        binding?.emptyBinding?.container?.setOnSafeClickListener {
            viewModel?.let {
                SportsSearchActivity.start(
                    this,
                    it.dayMillis,
                    2
                )
            }
        }
        binding?.toolbarBinding?.icon?.setOnSafeClickListener {
            viewModel?.setResult(null, -1233)
        }
        binding?.toolbarBinding?.divider?.setOnSafeClickListener { }
        binding?.toolbarBinding?.setTitle(
            DateTimeUtils.getRelativeDate(
                this,
                viewModel?.dayMillis ?: -1L
            )
        )
    }

    fun showAdIfNeeded() {
        if (!fromSavedState) {
            if (BannerAdManager.instance == null) {
                BannerAdManager.instance = BannerAdManager()
            }
            val adManager = BannerAdManager.instance
            adManager!!.show(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        showAdIfNeeded()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showAdIfNeeded()
    }

    private var fromSavedState = false
    private val sportsAdapter: FoodEntryList by lazy { FoodEntryList() }
    private val tracker: BannerManager by lazy { BannerManager() }
    override fun onDestroy() {
        super.onDestroy()
        tracker.release(this)
    }
}

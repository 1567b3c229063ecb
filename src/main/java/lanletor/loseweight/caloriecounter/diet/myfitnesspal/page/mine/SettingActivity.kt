/*
 * Builds the settings screen. After the layout is bound, onBound connects each row to a click
 * listener built from the activity and a small index. It also fills in the version and pro text,
 * and uses a country code it works out to choose between a privacy-policy row and a consent row.
 * onResume reads the service-mode switch and the permission and settings rows again, so they match
 * changes made while the screen was hidden. The companion checks whether local tables are empty
 * and clears local data on an IO thread; repeatCheckAbleSendQuitMessage loops over both in
 * background coroutines, then posts message 101 to handler.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.os.ConfigurationCompat

import app.backup.DeleteCloudDataHelper
import app.backup.GoogleSignInHelper

import app.billing2.BillingHelper

import com.jeremyliao.liveeventbus.LiveEventBus

import config.RemoteConfigStore
import strings.StringDecoder

import app.binding.SettingsBinding

import app.callback.RouteObserver

import feedback.FeedbackUtil

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.IapRecoverPurchase
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterRecordRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.model.ui.ChartConfig
import app.model.ui.ServiceMode

import app.permission.PermissionGuide

import app.prefs.Settings2

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap.PurchaseCache as PremiumChecker

import purchase.PurchaseConfig

import app.weightchart.AccountRowClickListener
import app.weightchart.GeneralRowClickListener
import app.weightchart.PrivacyRowClickListener
import app.weightchart.RestartMessageHandler
import app.weightchart.SettingRowClickListener
import app.weightchart.SettingsClickListener
import app.weightchart.SupportRowClickListener

import app.oldstore.SettingsStore

import app.tasks.ErrorReporter

import app.click.ClickDispatcher
import app.click.SuccessDialog

import java.util.Locale
import java.util.Properties

class SettingActivity : BaseActivity<BaseViewModel, SettingsBinding>() {
    val chartConfig = ChartConfig.DEFAULT
    /**
     * Built on first access only, so the sign-in helper is not created unless some code path
     * actually reads it.
     */
    val accountManager by lazy { GoogleSignInHelper(this, null) }
    val cloudDataHelper  by lazy{DeleteCloudDataHelper(this, MineListener())}
    /**
     * The lifecycle observer is registered only when this property is first read, not when the
     * activity is created.
     */
    val iapRecoverPurchase by lazy { IapRecoverPurchase().apply { lifecycle.addObserver(this) } }

    fun hideSections() {
        val viewsToHide = listOf(
            binding?.dividerOne,
            binding?.footerText,
            binding?.rowTen
        )

        // Views missing from the binding are null here and are skipped by the safe call.
        for (view in viewsToHide) {
            view?.visibility = View.GONE
        }

    }

    fun refreshSwitch() {
        // Runs from both onBound and onResume, so the switch picks up a service mode that was
        // changed on another screen.
        binding?.switchButton?.setCheckedImmediatelyNoEvent(Settings2.getInstance(this).getServiceMode() == ServiceMode.ON)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 1000 the report carries whether resultCode was -1, which is
        // Activity.RESULT_OK; no other action is taken.
        if (requestCode == 1000) {
            ErrorReporter.report(
                "",
                "",
                StringDecoder.decode("", "") + (-1 == resultCode),
                "",
                ""
            )
        } else if (requestCode == 601) {
            // Request 601 shows the success dialog only when the result code is 602; any other
            // result is ignored.
            if (resultCode == 602) {
                SuccessDialog.create(this).show()
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_setting
    override fun getViewModelClass() = BaseViewModel::class.java
    override fun onBound() {
        // Starts the billing query before the rows are wired, so billing state can be loaded while
        // the listeners are set.
        BillingHelper.getInstance(this).queryBillingInfo()
        binding?.iconOne?.setOnClickListener(SettingsClickListener(this, 0))
        binding?.rowSeven?.setOnClickListener(GeneralRowClickListener(this, 1))
        binding?.rowFive?.setOnClickListener(PrivacyRowClickListener(this, 1))
        binding?.dividerOne?.setOnClickListener(SupportRowClickListener(this, 1))
        binding?.footerText?.setOnClickListener(ClickDispatcher(this, 18))
        binding?.rowSix?.setOnClickListener(AccountRowClickListener(this, 1))
        binding?.rowTwo?.setOnClickListener(SettingsClickListener(this, 2))
        binding?.rowOne?.setOnClickListener(SettingRowClickListener(this, 2))

        binding?.valueTwo?.text= getString(
            R.string.setting_pro_msg,
            StringDecoder.decode("", "")
        )
        refreshSwitch()
        binding?.rowEleven?.setOnClickListener(GeneralRowClickListener(this, 2))

        // Country code from remote config, then the SIM, then the system locale, then the default locale
        var code: String? = RemoteConfigStore.getInstance().getString("ad_country_code", "")
        // The remote config lookup may give null; both null and empty become "", so the fallback
        // chain below starts.
        if (TextUtils.isEmpty(code)) {
            code = ""
        }
        val source: String
        if (!TextUtils.isEmpty(code)) {
            source = ", firebase"
        } else {
            code = try {
                // "phone" is the telephony system service name; a missing service or any exception
                // gives "" and moves on to the locale lookup.
                val telephonyManager = getSystemService("phone") as TelephonyManager?
                if (telephonyManager != null) {
                    val simCountry = telephonyManager.simCountryIso
                    if (TextUtils.isEmpty(simCountry)) "" else simCountry
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            if (!TextUtils.isEmpty(code)) {
                source = ", sim"
            } else {
                code = try {
                    // Uses the system Resources rather than the app's, so the device locale is
                    // read even if the app overrides its own.
                    val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                    if (locales.size() > 0) {
                        val country = locales.get(0)?.country
                        if (TextUtils.isEmpty(country)) "" else country
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                if (!TextUtils.isEmpty(code)) {
                    source = ", sysLocal"
                } else {
                    val locale = Locale.getDefault()
                    // This is the last fallback, so source is always set here even when the
                    // country is still empty.
                    code = if (locale == null || TextUtils.isEmpty(locale.country)) "" else locale.country
                    source = ", local"
                }
            }
        }
        // Logs the code with the source that supplied it, for example "us, sim".
        Log.e("country_code", code + source)
        val upperCode = if (TextUtils.isEmpty(code)) "" else code!!.uppercase(Locale.getDefault())
        // Uppercasing and then lowercasing leaves the code in lowercase, for example "Gb" gives
        // "GB" and then "gb"; a null or empty code gives "".
        val countryCode = upperCode.lowercase(Locale.getDefault())
        FeedbackUtil.logEvent(this, StringDecoder.decode("", "") + countryCode)

        // True only when the code equals one of the thirty decoded values below; the comparison is
        // exact, so the code must already be lowercase to match.
        val pass =
            countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
                    || countryCode == StringDecoder.decode("", "")
        FeedbackUtil.logEvent(this, StringDecoder.decode("", "") + pass)

        // The same row8 leads either to the privacy policy or to the consent flow, and its title
        // is changed to match.
        if (pass) {
            binding?.titleView?.text = getString(R.string.privacy_policy)
            binding?.rowEight?.setOnClickListener(PrivacyRowClickListener(this, 2))
        } else {
            binding?.titleView?.text = getString(R.string.gdpr_consent_title)
            binding?.rowEight?.setOnClickListener(SettingRowClickListener(this, 0))
        }

        binding?.valueOne?.setOnClickListener(GeneralRowClickListener(this, 0))
        binding?.rowNine?.setOnClickListener(PrivacyRowClickListener(this, 0))
        // The row is shown only when the configured purchase type matches the decoded value and
        // the user is not pro; in every other case it is hidden.
        if (StringDecoder.decode("", "") == PurchaseConfig.purchaseType && !PremiumChecker.isPro(this)) {
            binding?.rowNine?.visibility = View.VISIBLE
        } else {
            binding?.rowNine?.visibility = View.GONE
        }
        binding?.rowThree?.setOnClickListener(SupportRowClickListener(this, 0))
        // Inside apply, text and setOnClickListener act on the view, while assets, getString and
        // packageManager come from the activity.
        binding?.valueThree?.apply {
            try {
                val properties = Properties()
                // If the asset file or the package info cannot be read, the exception is caught,
                // and the version text and its click listener are both left unset.
                properties.load(assets.open(StringDecoder.decode("", "")))
                // The property value, or "" if the key is absent, is appended straight after
                // versionName.
                val version = if (properties.containsKey(StringDecoder.decode("", ""))) {
                    properties.getProperty(StringDecoder.decode("", ""))
                } else {
                    ""
                }
                val v = getString(
                    R.string.current_version_text,
                    packageManager.getPackageInfo(packageName, 0).versionName + version
                )
                text = v
                setOnClickListener(SupportRowClickListener(this@SettingActivity, 2))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // Runs after those rows got listeners, so dividerOne, footerText and rowTen keep their
        // listeners but are not shown.
        hideSections()
        // Observing with the activity as lifecycle owner ties the subscription to this screen's
        // lifecycle.
        LiveEventBus.get<Any?>(StringDecoder.decode("", "")).observe(this, RouteObserver(this, 6))

        binding?.rowTen?.setOnClickListener(AccountRowClickListener(this, 0))
        binding?.rowThirteen?.setOnClickListener(SettingsClickListener(this, 1))
        binding?.rowTwelve?.setOnClickListener(SettingRowClickListener(this, 1))
    }

    // Retries clearing local data until it is empty or the retries run out, then notifies the handler
    fun repeatCheckAbleSendQuitMessage(count: Int, showLoading: Boolean) {
        // Each round starts a new GlobalScope coroutine on the default dispatcher; for example,
        // count 3 allows up to three delete passes about one second apart before giving up.
        GlobalScope.launch {
            val isEmpty = isDataEmpty(this@SettingActivity)
            ErrorReporter.report("", "", StringDecoder.decode("", "") + isEmpty, "", "")
            // The loop stops as soon as the data is empty or the count reaches zero; in both cases
            // the loading state is cleared when requested and message 101 is sent.
            if (isEmpty || count <= 0) {
                if (showLoading) {
                    // hideLoading is posted to the main thread because this coroutine runs off it.
                    MainScope().launch {
                        viewModel?.hideLoading()
                    }
                }
                handler.sendEmptyMessage(101)
            } else {
                delay(1000L)
                deleteLocalData(this@SettingActivity)
                repeatCheckAbleSendQuitMessage(count - 1, showLoading)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Created while the activity is constructed, so it exists before any coroutine above can send
     * message 101.
     */
    val handler = Handler(RestartMessageHandler(this))

    override fun onResume() {
        super.onResume()
        refreshSwitch()
        refreshVisibility()
    }

    fun refreshVisibility() {
        binding?.rowFour?.visibility =
            if (SettingsStore.getInstance(this).isEnabled()) View.GONE else View.VISIBLE
        // The row is hidden only when there is no overlay guide and either the app guide is not
        // needed or battery optimisation is already ignored; for example, needed and not ignored
        // keeps it visible.
        binding?.rowTwelve?.visibility = if (!PermissionGuide.getInstance().needsAppGuide()
            && !PermissionGuide.getInstance().hasOverlayGuide()
            || !PermissionGuide.getInstance().hasOverlayGuide()
            && PermissionGuide.getInstance().needsAppGuide()
            && PermissionGuide.getInstance().isBatteryOptimizationIgnored(this)
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Runs the DAO queries one after another on the caller's dispatcher and reports each flag
         * before returning.
         */
        suspend fun isDataEmpty(activity: Activity): Boolean {
            val db = AppDatabase.getInstance(FastingApp.getInstance())
            val goalEmpty = db.goalDao().getAllGoals().isEmpty()
            val waterEmpty =
                WaterRecordRepository.getInstance(activity).dailyDao.getAll()
                    .isEmpty()
            val drinkEmpty =
                WaterRecordRepository.getInstance(activity).settingDao.getAll()
                    .isEmpty()
            val waterEmpty1 =
                db.waterDao().getAllRecords().isEmpty() && db.waterDao().getAllReminders()
                    .isEmpty() && db.waterDao().getAllTargets().isEmpty()
            val foodEmpty =
                db.foodDao().getAllFoods().isEmpty() && db.foodDao().getAllMeals()
                    .isEmpty() && db.foodDao().getAllRecipes().isEmpty()
            val walkingEmpty = db.stepDao().getAllSteps().isEmpty()
            val bodyEmpty = db.bodyDao().getAllRecords().isEmpty()
            ErrorReporter.report(
                "",
                "",
                StringDecoder.decode("", "") + goalEmpty + StringDecoder.decode("", "") + waterEmpty
                        + StringDecoder.decode("", "") + drinkEmpty
                        + StringDecoder.decode("", "") + waterEmpty1
                        + StringDecoder.decode("", "") + foodEmpty
                        + StringDecoder.decode("", "") + walkingEmpty
                        + StringDecoder.decode("", "") + bodyEmpty,
                "",
                ""
            )
            // True only when the goal, both repository tables, the water, food and step groups are
            // all empty; bodyEmpty is reported but not part of the result.
            return (goalEmpty && waterEmpty && drinkEmpty && waterEmpty1 && foodEmpty && walkingEmpty)
        }

        /**
         * Suspends the caller until the DeleteLocalDataCoroutine block finishes on Dispatchers.IO.
         */
        suspend fun deleteLocalData(context: Context) {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, DeleteLocalDataCoroutine(context, false, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }
}

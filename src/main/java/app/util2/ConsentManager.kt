/*
 * Tracks consent state for the User Messaging Platform and drives one consent request at a time.
 * initConsent builds a callback, stores it on the shared ConsentFormManager instance and asks the
 * SDK to update consent info. The callback then sets the flags and notifies either listener or
 * onResetCallback. The flags loading, consentObtained and consentAccepted are shared object state,
 * and initConsent returns early while a request is in flight or after consent was obtained.
 * checkConsent compares a cached PrefsKeys.lastValue with a fixed decoded string, and resetConsent
 * copies and then clears a package-named preferences file.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.collections.CollectionUtils
import app.consent.ConsentCallback
import app.consent.ConsentFailureListener
import app.consent.ConsentFormManager
import app.consent.ConsentInfoListener
import strings.StringDecoder
import text.StringTransformer
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import feedback.FeedbackUtil

/**
Quản lý luồng đồng ý (UMP).
Chức năng: kiểm tra trạng thái, khởi tạo yêu cầu cập nhật thông tin đồng ý, xử lý callback, reset trạng thái.

ConsentManager — init → requestConsentInfoUpdate → callback; xoá SharedPreferences khi reset.
Input:  Activity/Context; ConsentFormManager.
Output: listener.onResult(accepted); callback reset; log FeedbackUtil.
Side:   ConsentInformation SDK; copy SharedPreferences; FeedbackUtil.
 */
object ConsentManager {
    /**
     * Receives the outcome of initConsent: true from onConsentGiven, and false from onFailure only
     * when consent was not already accepted in that request.
     */
    interface ConsentListener {
        fun onResult(isConsentGiven: Boolean)
    }

    /**
     * Set true only by onConsentGiven and cleared at the start of each initConsent; onFailure
     * reads it so that no false is reported after a success.
     */
    var consentAccepted = false
    /**
     * While true, initConsent does nothing; only onReset and onFailure set it back to false.
     */
    var consentObtained = false
    /**
     * True while a request is in flight; onConsentGiven and onFailure clear it, but onReset does
     * not touch it.
     */
    var loading = false

    /**
     * Fills PrefsKeys.lastValue only when it is empty, from StringTransformer.transform or else a
     * decoded fallback. Later calls reuse the cached value, so they only log and compare. The
     * result is true only when the cached value equals the decoded string on the comparison line.
     */
    fun checkConsent(context: Context): Boolean {
        StringDecoder.decode("", "")
        if (TextUtils.isEmpty(PrefsKeys.lastValue)) {
            PrefsKeys.lastValue = StringTransformer.transform(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            StringDecoder.decode("", "")
            FeedbackUtil.logEvent(context, StringDecoder.decode("", "")
                    + PrefsKeys.lastValue)
            // Keeps an empty transform result from staying in the cache by replacing it with the
            // fallback.
            if (TextUtils.isEmpty(PrefsKeys.lastValue)) {
                PrefsKeys.lastValue = StringDecoder.decode("", "")
            }
        }
        FeedbackUtil.logEvent(
            context,
            StringDecoder.decode("", "")
                    + PrefsKeys.lastValue
        )
        val isConsentGiven = TextUtils.equals(PrefsKeys.lastValue, StringDecoder.decode("", ""))
        logConsentEvent(
            context,
            StringDecoder.decode("", "") + isConsentGiven
        )
        return isConsentGiven
    }

    fun initConsent(activity: Activity) {
        // Makes repeated calls harmless: a call while loading, or after consent was obtained,
        // returns without touching the SDK or the flags.
        if (loading || consentObtained) return
        consentAccepted = false
        loading = true
        logConsentEvent(activity, StringDecoder.decode("", "")
        )
        // The callback is stored on this instance; onReset and onFailure later clear its fields
        // and set ConsentFormManager.instance to null.
        val consentForm = ConsentFormManager.getInstance()
        val consentCallback = object : ConsentCallback {
            override fun onFormShown() {
                FeedbackUtil.logEvent(activity, StringDecoder.decode("", ""))
            }

            // Success path: sets both flags, ends loading and reports true.
            override fun onConsentGiven() {
                consentAccepted = true
                FeedbackUtil.logEvent(activity, StringDecoder.decode("", ""))
                consentObtained = true
                loading = false
                listener?.onResult(true)
            }

            // Clears a package-named preferences file, drops the SDK references held by the form
            // manager and runs onResetCallback; listener is not notified on this path.
            override fun onReset() {
                val prefs =
                    activity.getSharedPreferences(activity.packageName + StringDecoder.decode("", "")
                        , Context.MODE_PRIVATE)
                prefs.edit().clear().apply()

                FeedbackUtil.logEvent(activity, StringDecoder.decode("", ""))
                consentObtained = false
                val manager = ConsentFormManager.getInstance()
                manager.consentInformation = null
                manager.form = null
                manager.callback = null
                ConsentFormManager.instance = null
                onResetCallback?.let { it() }
            }

            // Failure path, also reached from the catch block below. It clears the form manager
            // the same way as onReset and ends loading. It reports false only if onConsentGiven
            // has not already run.
            override fun onFailure(message: String) {
                FeedbackUtil.logEvent(
                    activity,
                    StringDecoder.decode("", "")
                            + message)
                consentObtained = false
                loading = false
                val manager = ConsentFormManager.getInstance()
                manager.consentInformation = null
                manager.form = null
                manager.callback = null
                ConsentFormManager.instance = null
                if (!consentAccepted) {
                    listener?.onResult(false)
                }
            }
        }
        val appCtx = activity.applicationContext
        // The same callback object is set on the manager and passed to both SDK listeners, so
        // outcomes from either side update the same flags.
        consentForm.callback = consentCallback
        try {
            CollectionUtils.logger()
            CollectionUtils.logd("ConsentManager init...")
            // Passing false means the request is not tagged as coming from a user under the age of
            // consent.
            val tagForUnderAge = false
            val consentParams =
                ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(tagForUnderAge)
                    .build()
            // The application context is used for the SDK lookup and the listeners, while
            // requestConsentInfoUpdate receives the Activity itself, which that UMP call takes.
            val consentInformation = UserMessagingPlatform.getConsentInformation(appCtx)
            consentForm.consentInformation = consentInformation
            val infoListener = ConsentInfoListener(
                consentForm,
                appCtx,
                consentCallback
            )
            val failedListener =
                ConsentFailureListener(appCtx, consentCallback)
            consentInformation.requestConsentInfoUpdate(
                activity,
                consentParams,
                infoListener,
                failedListener
            )
        } catch (t: Throwable) {
            // Any throw during setup is sent to onFailure, so loading is reset and the listener
            // receives false instead of the request staying marked as loading.
            CollectionUtils.logger()
            CollectionUtils.logError(t)
            consentCallback.onFailure("init exception " + t.message)
        }
    }

    /**
     * Set by callers before initConsent; it is called only from the callback, and while it is null
     * the result is dropped.
     */
    var listener: ConsentListener? = null
    var onResetCallback: (() -> Unit)? = null

    /**
     * Reads every entry of a package-named preferences file. Only when the file is non-empty are
     * its entries copied to another package-named file through AppUtils.Helpers.copyPreferences
     * and then cleared, with the copy taken before the clear. The logged event ends with whether
     * anything was cleared: an empty file logs false and copies nothing.
     */
    fun resetConsent(context: Context) {
        val sharedPreferences =
            context.getSharedPreferences(context.packageName + StringDecoder.decode("", "")
                , Context.MODE_PRIVATE)
        val prefsMap = sharedPreferences.all
        val cleared = prefsMap.isNotEmpty()
        if (cleared) {
            val sourceName = context.packageName + StringDecoder.decode("", "")
            val targetName = context.packageName + StringDecoder.decode("", "")
            AppUtils.Helpers.copyPreferences(context, sourceName, targetName)
            sharedPreferences.edit().clear().apply()
        }
        logConsentEvent(context, StringDecoder.decode("", "")
                + cleared)
    }

    /** Resets the consent (resetConsent) and logs [action], as "clear all data" calls it. */
    fun reset(context: Context, action: String) {
        resetConsent(context)
        logConsentEvent(context, action)
    }

    fun logConsentEvent(context: Context, action: String) {
        FeedbackUtil.logEvent(context, action)
    }
}

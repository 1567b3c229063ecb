/*
 * Runs a settings screen for linking Google Fit and showing a privacy-policy link. onBound builds
 * the link text and sends both the login button and the Fit switch to connectGoogleFit.
 * connectGoogleFit marks Google Fit as enabled and builds the needed scopes from FitnessOptions.
 * It then checks the stored default account: if that account holds every scope, it calls
 * onFitConnected on the client's dialogConfig right away. Otherwise it shows a progress dialog and
 * starts Google sign-in with request code 101, and handleFitResult takes the result on return.
 * This activity implements the callback pair: onFitConnected posts an event, shows a toast and
 * asks for a sync, and onFitFailed shows a toast.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.accounts.Account
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.fitness.data.DataType
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding.TwoViewBinding
import events.FitEvents
import host.FitClientHost as FitResultCallback
import com.google.android.gms.fitness.FitnessOptions as FitnessAccess
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.fit.GoogleFitServiceHelper
import app.log.logWithCate
import app.prefs.Settings2
import com.google.android.gms.common.Scopes
import com.google.android.gms.auth.api.signin.internal.Storage as SignInStorage
import app.weightchart.UrlClickableSpan
import strings.StringDecoder
import sync.SyncListener
import java.util.Collections

class OtherSettingsActivity : BaseActivity<BaseViewModel, TwoViewBinding>(), FitResultCallback {
    /**
     * These views are looked up on first use, which must come after the layout is set.
     */
    private val fitSwitch by lazy { findViewById<SwitchCompat>(R.id.switch_fit) }
    private val loginButton by lazy { findViewById<View>(R.id.loginWithGoogle) }
    private val backButton by lazy { findViewById<View>(R.id.back_iv) }
    val privacyPolicyView: TextView by lazy { findViewById<TextView>(R.id.google_privacy_policy) }

    override fun getLayoutId(): Int = R.layout.activity_general_settings

    /**
     * The helper is built and registered as a lifecycle observer only on first access, so it
     * follows the activity's lifecycle from that point on.
     */
    private val fitHelper by lazy {
        GoogleFitServiceHelper(null).apply {
            this@OtherSettingsActivity.lifecycle.addObserver(this)
        }
    }

    override fun onBound() {
        FitEvents.connection.observe(this) { }

        try {
            val text = StringDecoder.decode("", "")
            val startMarker = StringDecoder.decode("", "")
            val endMarker = StringDecoder.decode("", "")

            // The markers are replaced by spaces; the link covers the text between them
            val startIndex = text.indexOf(startMarker) + 1
            val withoutStart = text.replace(startMarker, " ")
            val endIndex = withoutStart.indexOf(endMarker)
            val source1 = SpannableString(withoutStart.replace(endMarker, " "))

            source1.setSpan(UrlClickableSpan(this), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            source1.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_accent)),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            privacyPolicyView.text = source1
            privacyPolicyView.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            // the plain text stays when the link cannot be built
        }
        // The switch is unchecked here and again after each connect result, so it works as a
        // trigger and does not show the connection state.
        uncheckFitSwitch()

        loginButton.setOnClickListener {
            connectGoogleFit()
        }
        backButton.setOnClickListener {
            finish()
        }
        privacyPolicyView.setOnClickListener { }
        fitSwitch.setOnClickListener {
            connectGoogleFit()
        }
    }

    /**
     * Does nothing when the helper has no fitClient.
     */
    fun connectGoogleFit() {
        fitHelper.fitClient?.let { client ->
            logWithCate(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            val activity = client.activity
            // Set before authorization is known; onFitFailed does not reset it.
            Settings2.getInstance(activity).googleFitEnabled = true

            val builder = FitnessAccess.Builder()
            // The second argument is the FitnessOptions access type, where 0 is read and 1 is
            // write. Steps and calories ask for both, and heart points ask for read only.
            builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA, 0)
            builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA, 1)
            builder.addDataType(DataType.TYPE_CALORIES_EXPENDED, 0)
            builder.addDataType(DataType.TYPE_CALORIES_EXPENDED, 1)
            builder.addDataType(DataType.TYPE_HEART_POINTS, 0)
            val requestedScopes = builder.build().impliedScopes.orEmpty()

            val isAuthorized = try {
                val storage = SignInStorage.getInstance(activity)
                val signedInAccount = synchronized(storage) { storage.savedDefaultGoogleSignInAccount }
                val scopes = requestedScopes.toTypedArray()
                if (signedInAccount != null) {
                    val requiredScopes = HashSet<Scope>()
                    Collections.addAll(requiredScopes, *scopes)
                    // Authorized only if the granted scopes include every required one. For
                    // example, an account with step read access but no step write access fails
                    // here and goes to sign-in.
                    HashSet(signedInAccount.grantedScopes).containsAll(requiredScopes)
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logWithCate(StringDecoder.decode("", "") + e, StringDecoder.decode("", ""))
                false
            }

            if (!isAuthorized) {
                var account: Account? = null
                try {
                    // Replaces any dialog the client holds. Errors while showing it are caught so
                    // that sign-in still starts.
                    client.dismissProgressDialog()
                    val dialog = ProgressDialog.show(activity, null, activity.getString(2131821337))
                    client.progressDialog = dialog
                    dialog?.setCancelable(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                logWithCate(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                val signInAccount = GoogleSignIn.getLastSignedInAccount(activity)
                val scopes = requestedScopes.toTypedArray()
                Preconditions.checkNotNull(scopes, "Please provide at least one scope")
                val scopeSet = HashSet<Scope>()
                // The set holds each scope once, even though the first one is added twice.
                if (scopes.size > 0) {
                    scopeSet.add(scopes[0])
                    scopeSet.addAll(scopes.asList())
                }
                // When the last signed-in account has an email, it is passed as the account name
                // for the sign-in request.
                if (signInAccount != null) {
                    val email = signInAccount.email
                    if (!TextUtils.isEmpty(email)) {
                        Preconditions.checkNotEmpty(email)
                        Preconditions.checkNotEmpty(email)
                        account = Account(email, "com.google")
                    }
                }
                // When GAMES is requested, GAMES_LITE is dropped from the set.
                if (scopeSet.contains(Scope(Scopes.GAMES))) {
                    val impliedScope = Scope(Scopes.GAMES_LITE)
                    if (scopeSet.contains(impliedScope)) {
                        scopeSet.remove(impliedScope)
                    }
                }
                val connectOptions = GoogleSignInOptions.Builder().apply {
                    scopeSet.forEach { requestScopes(it) }; account?.let { setAccountName(it.name) }
                }.build()
                // The code 101 is what handleFitResult checks for. The result returns to the
                // client's activity.
                activity.startActivityForResult(GoogleSignIn.getClient(activity, connectOptions).signInIntent, 101)
            } else {
                logWithCate(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                // No sign-in is needed, so the connected callback is called directly.
                client.dialogConfig?.onFitConnected()
            }
        }
    }

    fun uncheckFitSwitch() {
        fitSwitch.isChecked = false
    }

    /**
     * If the fallback client has no target, checkNotNull throws, and if the target is not a
     * SyncListener the cast throws; both are caught and listener.notifyFailure is called.
     */
    override fun onFitConnected() {
        LiveEventBus.get<Boolean>(StringDecoder.decode("", "")).post(true)

        uncheckFitSwitch()
        Toast.makeText(this, 2131820800, Toast.LENGTH_LONG).show()
        fitHelper.syncService?.run {
            service.fitFallbackClient?.run {
                logWithCate(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                try {
                    // reports an error when the fallback client has no target
                    checkNotNull(target)
                    (target as SyncListener).syncStart()
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.notifyFailure()
                }
            }
        }
    }

    override fun onFitFailed() {
        uncheckFitSwitch()
        Toast.makeText(this, 2131820798, Toast.LENGTH_SHORT).show()
    }

    /**
     * Errors from handling the result are caught and printed, so they do not reach the framework.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            handleFitResult(requestCode, resultCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Result codes other than RESULT_OK, including a cancelled sign-in, go to onFitFailed. The
     * progress dialog is dismissed after either outcome, and other request codes are ignored.
     */
    fun handleFitResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 101) {
            fitHelper.fitClient?.run {
                if (requestCode == 101) {
                    val config = dialogConfig
                    if (resultCode == Activity.RESULT_OK) {
                        logWithCate(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                        config?.onFitConnected()
                    } else {
                        config?.onFitFailed()
                        logWithCate(StringDecoder.decode("", "") + resultCode, StringDecoder.decode("", ""))
                    }
                    dismissProgressDialog()
                }
            }
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    companion object {
        const val NONE = 0
    }
}

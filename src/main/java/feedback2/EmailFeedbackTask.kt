/*
 * Builds a feedback e-mail on the UI thread and opens a mail app with it. The body is the user's
 * text followed by a bracketed device summary, and the intent carries the recipient, subject and
 * attachment URIs. Gmail is targeted first, then the stock mail app, then any handler of the send
 * action. endListener runs once at the end, whether or not an app was found.
 */
package feedback2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.datastore.preferences.protobuf.o_2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.collections.CollectionUtils
import java.util.TimeZone

class EmailFeedbackTask(
    private val feedbackListener: o_2,
    private val context: Activity,
    private val appName: String,
    private val feedbackContent: String,
    private val reasons: String,
    private val feedbackEmail: String,
    private val attachments: ArrayList<Uri>,
    private val endListener: () -> Unit
) : Runnable {
    override fun run() {
        // Body shape: "<text>\n\n<device label>(App <version>, Model <model>, OS v<release>,
        // Screen 1080x2400, en _ US, <zone>, <reasons>, G1)".
        val s = StringBuilder(feedbackContent)
        s.append("\n\n")
        s.append(context.getString(R.string.fb_Device_Information))
        s.append("(App " + CollectionUtils.appVersion(context))
        s.append(", Model " + Build.MODEL)
        s.append(", OS v" + Build.VERSION.RELEASE)
        s.append(", Screen ")
        s.append(
            context.resources.displayMetrics.widthPixels.toString() +
                    "x" + context.resources.displayMetrics.heightPixels
        )
        s.append(", ")
        s.append(
            context.resources.configuration.locale.language + " _ " +
                    context.resources.configuration.locale.country
        )
        s.append(", ")
        s.append(TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT))
        // Empty reasons add nothing, so no empty slot appears between the time zone and the G
        // flag.
        if (!TextUtils.isEmpty(reasons)) {
            s.append(", ")
            s.append(reasons)
        }
        s.append(", ")

        // whether the app was installed from Google Play
        var hasGooglePlay = false
        // Any failure while looking up the installer counts as not installed from those two
        // packages, which gives G0.
        try {
            val googlePlayLabels = ArrayList(
                CollectionUtils.arrayAsCollection(
                    arrayOf(
                        "com.android.vending",
                        "com.google.android.feedback"
                    )
                )
            )
            val installerPackageName: String? =
                context.packageManager.getInstallerPackageName(context.getPackageName())
            hasGooglePlay =
                installerPackageName != null && googlePlayLabels.contains(installerPackageName)
        } catch (any: Exception) {
            any.printStackTrace()
        }
        s.append("G" + (if (hasGooglePlay) "1" else "0"))
        s.append(")")
        val subject = context.getString(R.string.fb_feedback_email_title, appName)
        val emailBody = s.toString()

        try {
            val emailIntent: Intent
            // If building or launching the targeted intent throws, the inner catch retries once
            // with an untargeted intent so the system picks a handler. The outer catch covers a
            // failure of that retry.
            try {
                emailIntent = actionSend(subject, emailBody)
                if (isGmailExist) {
                    emailIntent.setPackage("com.google.android.gm")
                } else if (isMailExist) {
                    emailIntent.setPackage("com.android.email")
                }
                context.startActivityForResult(
                    emailIntent, 171
                )
            } catch (any: Exception) {
                any.printStackTrace()
                context.startActivityForResult(
                    actionSend(subject, emailBody), 171
                )
            }
        } catch (any: Exception) {
            // Only a missing mail handler shows a toast; other exceptions are just logged.
            if (any is ActivityNotFoundException) {
                Toast.makeText(
                    context, context.getString(R.string.fb_No_email_client), Toast.LENGTH_SHORT
                ).show()
            }
            any.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        // Reached on every path, since all Exceptions and Errors from the launch are caught above.
        endListener()
    }

    private val isGmailExist: Boolean
        get() = checkPackageExist("com.google.android.gm")
    private val isMailExist: Boolean
        get() = checkPackageExist("com.android.email")

    /**
     * A package counts as present only when it has a launch intent; any throwable counts as
     * absent.
     */
    private fun checkPackageExist(packageName: String): Boolean {
        return try {
            null != context.packageManager.getLaunchIntentForPackage(
                packageName
            )
        } catch (any: Throwable) {
            any.printStackTrace()
            false
        }
    }

    /**
     * SEND_MULTIPLE lets EXTRA_STREAM carry a list of several URIs. EXTRA_EMAIL takes an array,
     * here holding one address.
     */
    private fun actionSend(subject: String, emailBody: String): Intent {
        val action = "android.intent.action.SEND_MULTIPLE"
        val emailType = "application/octet-stream"
        val intent = Intent(action)
        intent.setType(emailType)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, emailBody)
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments)
        return intent
    }
}

/*
 * Gathers app-wide helpers in the nested Helpers object, which both Java and Kotlin callers reach
 * through AppUtils.helpers. The helpers handle preference files, open the policy page with a
 * locale query, copy content into files and manage the soft keyboard. Several of them resolve
 * resources and services through FastingApp.getInstance(), so that instance must exist before they
 * are called. The keyboard and settings helpers print any exception instead of throwing it.
 * Copying helpers let I/O exceptions propagate to the caller.
 */
package app.util2

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.collections.CollectionUtils
import app.dialogs.IconSelectFragment
import app.ezhealth.common.core.activity.PolicyActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import strings.StringDecoder
import text.StringTransformer
import java.io.File
import java.io.FileOutputStream

object AppUtils {
    @JvmField val helpers = Helpers

    /** Empties the app's preference files of those names (ClearDataDialog's clear all data). */
    fun clearSharedPreferences(context: Context, vararg names: String) {
        for (name in names) {
            // apply() writes asynchronously, so the files may still hold their old contents
            // briefly. With no names given, the loop does nothing.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply()
        }
    }


object Helpers {
    @JvmStatic fun isValidEmail(email: String?): Boolean {
        // Returns true only for a non-null string that starts with neither the IconSelectFragment
        // prefix nor the decoded prefix. No address syntax is checked.
        return email != null && !email.startsWith(IconSelectFragment.packagePrefix.value) && !email.startsWith(StringDecoder.decode("", ""))
    }

    /**
     * Passes the URL, black color, decoded email, title and dark=false to PolicyActivity as
     * extras. The consent event is logged after the launch request.
     */
    fun openPrivacyPolicy(activity: BaseActivity<*, *>) {
        val title: String = activity.getString(R.string.privacy_policy)
        val color: Int = activity.getResources().getColor(R.color.black)
        val email = StringDecoder.decode("", "")
        val intent = Intent(activity, PolicyActivity::class.java)
        val url = StringBuilder("https://policy.example/privacypolicy.html")
        // --- append the locale
        val l = activity.getResources().getConfiguration().locale
        var localeParams = ""
        var languageCode: String?
        if (l != null) {
            languageCode = l.language
            if (!TextUtils.isEmpty(languageCode)) {
                val country = l.country
                val localeParams2 = if (!TextUtils.isEmpty(country)) languageCode + "_" + country else languageCode
                localeParams = "?lang=" + localeParams2
            }
        }
        url.append(localeParams)
        intent.putExtra("url", url.toString())
        intent.putExtra("color", color)
        intent.putExtra("email", email)
        intent.putExtra("title", title)
        intent.putExtra("dark", false)
        activity.startActivity(intent)

        CollectionUtils.getInstance().logConsentOpen("Consent: open Policy Activity")
    }

    /**
     * Streams the URI's content into outFile 1024 bytes at a time, overwriting the file. If the
     * resolver returns no stream, nothing is opened or written. Both streams are closed even when
     * a read or write throws, and the exception then reaches the caller.
     */
    fun copyUriToFile(resolver: ContentResolver, uri: Uri, outFile: File) {
        resolver.openInputStream(uri)?.use { input ->
            FileOutputStream(outFile).use { out ->
                val buffer = ByteArray(1024)
                var len: Int
                while (input.read(buffer).also { len = it } > 0) {
                    out.write(buffer, 0, len)
                }
            }
        }
    }

    /**
     * Copies each String, Int, Boolean, Float and Long entry into the target in one edit. Entries
     * of any other type are skipped. Keys already in the target are overwritten when the source
     * has them and kept otherwise.
     */
    fun copyPreferences(context: Context, fromPrefsName: String, toPrefsName: String) {
        val fromPrefs = context.getSharedPreferences(fromPrefsName, Context.MODE_PRIVATE)
        val toPrefs = context.getSharedPreferences(toPrefsName, Context.MODE_PRIVATE)
        val allEntries = fromPrefs.all

        toPrefs.edit().apply {
            for ((key, value) in allEntries) {
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    is Long -> putLong(key, value)
                    // Add other data types as needed
                }
            }
            // Inside the scope lambda, this call resolves to the editor's own apply(), which
            // commits asynchronously.
            apply()
        }
    }

    /**
     * The output depends entirely on StringTransformer and the characters of the decoded key.
     */
    fun applyKey(s: String): String {
        return StringTransformer.transform(s, StringDecoder.decode("", "").toCharArray())
    }

    fun focusAndShowKeyboard(editText: EditText?) {

        // A null field returns at once. Otherwise the field is made focusable before focus is
        // requested, because requestFocus does nothing on a view that cannot take focus.
        if (editText == null) return

        try {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            // The input method service is looked up from the application instance under the
            // decoded service name.
            val imm = FastingApp.getInstance().getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            imm.showSoftInput(editText, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves against the application context, not an activity, so activity themes do not apply.
     */
    fun getAppColor(colorId: Int): Int {
        return ContextCompat.getColor(FastingApp.getInstance(), colorId)
    }

    fun getAppString(stringId: Int): String {
        return FastingApp.getInstance().getString(stringId)
    }

    fun openAppSettings(ac: Activity) {
        try {
            // The decoded action plus a URI built from a decoded scheme and this package's name
            // targets the settings screen for this app. The flags start it in a new task that
            // stays out of history and recents.
            val intent = Intent(StringDecoder.decode("", ""))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            val uri = Uri.fromParts(StringDecoder.decode("", ""), ac.packageName, null)
            intent.data = uri
            ac.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideKeyboard(ac: Activity, view: EditText) {
        try {
            val imm = ac.getSystemService(StringDecoder.decode("", "")) as InputMethodManager
            // Uses the field's window token. A view that is not attached has no token to hide
            // against.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getFilesSubdirPath(context: Context): String {
        val F_DIR = StringDecoder.decode("", "")
        // The decoded name is concatenated onto the files path with no separator inserted. The
        // absolute path is returned whether or not mkdirs succeeded.
        val dir = File(context.getFilesDir().absolutePath +F_DIR )
        if (!dir.exists()) {
            dir.mkdirs()
            if (!dir.isDirectory()) {
                dir.mkdirs()
            }
        }
        return dir.absolutePath
    }
}}

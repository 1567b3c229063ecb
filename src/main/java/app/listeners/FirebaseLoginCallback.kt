package app.listeners

import android.widget.Toast
import app.dialogs.HomeDailyFragmentDialog
import app.login.FirebaseLoginHelper
import app.login.FirebaseStartupCallback
import app.backup.FlagCallback
import app.tasks.ErrorReporter
import strings.StringDecoder
import app.photosync.PhotoUploadTask
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * MainActivity 中 Firebase 登录回调的实现。
 */
class FirebaseLoginCallback(private val activity: MainActivity) : FirebaseStartupCallback {

    override fun onLoginError(message: String) {
        ErrorReporter.report("", "", StringDecoder.decode("", "") + message, "", "")
    }

    override fun onLoginCancelled() {
        (activity.viewModel)?.dismissSafely()
    }

    override fun onLoginSuccess() {
        // 登录成功后最多等待 2 秒，然后关闭 ProgressDialog。
        MainScope().launch {
            var remaining = 2000 - (System.currentTimeMillis() - (activity.lastResultTime))
            if (remaining < 0) remaining = 0
            delay(remaining)
            (activity.viewModel)?.dismissSafely()
        }
        HomeDailyFragmentDialog().show(
            activity.supportFragmentManager, StringDecoder.decode("", "")
        )
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(FlagCallback.LOGIN_SUCCESS)
        activity.restartSync()
        PhotoUploadTask().also { task ->
            try {
                task.execute()
            } catch (uploadError: Exception) {
                task.cancelUpload()
                uploadError.printStackTrace()
                (FirebaseLoginHelper.logPrefix + StringDecoder.decode("", "") + uploadError).also {
                    ErrorReporter.report("", "", it, "", "")
                }
            }
        }
    }

    override fun onNotLoggedIn() {
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(FlagCallback.NOT_LOGGED_IN)
    }

    override fun onTimeout(message: String) {
        androidx.datastore.preferences.protobuf.e_2.m(
            "", "",
            StringDecoder.decode("", "") + message, "", "",
            StringDecoder.decode("", "")
        )
        (activity.viewModel)?.dismissSafely()
        Toast.makeText(
            activity,
            activity.getString(R.string.challenge_update_error),
            Toast.LENGTH_LONG
        ).show()
    }
}

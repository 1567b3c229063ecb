package app.listeners

import android.widget.Toast
import app.dialogs.StoreDataTipDialog as HomeDailyFragmentDialog
import app.backup.BackupController
import app.backup.SyncListener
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
class FirebaseLoginCallback(private val activity: MainActivity) : SyncListener {

    override fun warn(message: String) {
        ErrorReporter.report("", "", StringDecoder.decode("", "") + message, "", "")
    }

    override fun pause() {
        (activity.viewModel)?.hideLoading()
    }

    override fun cancel() {
        // 登录成功后最多等待 2 秒，然后关闭 ProgressDialog。
        MainScope().launch {
            var remaining = 2000 - (System.currentTimeMillis() - (activity.lastResultTime))
            if (remaining < 0) remaining = 0
            delay(remaining)
            (activity.viewModel)?.hideLoading()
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
                (BackupController.KEY_PREFIX + StringDecoder.decode("", "") + uploadError).also {
                    ErrorReporter.report("", "", it, "", "")
                }
            }
        }
    }

    override fun finish() {
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(FlagCallback.NOT_LOGGED_IN)
    }

    override fun report(message: String) {
        androidx.datastore.preferences.protobuf.e_2.m(
            "", "",
            StringDecoder.decode("", "") + message, "", "",
            StringDecoder.decode("", "")
        )
        (activity.viewModel)?.hideLoading()
        Toast.makeText(
            activity,
            activity.getString(R.string.challenge_update_error),
            Toast.LENGTH_LONG
        ).show()
    }
}

/*
 * Decides, when some Task completes, whether to start a database download. It reads a cached JSON
 * string and the stored presetDbVersion, logs both together with the task's success flag, then
 * compares an integer version parsed from the JSON. The task's own result is only logged and never
 * affects the decision. A valid version that differs from the local one sets
 * AppBootstrap.isDownloading and launches DownloadDbJob on Dispatchers.IO, unless
 * AppBootstrap.isInitialized is already true. Parsing and comparison failures are logged rather
 * than thrown.
 */
package app.codec

import android.text.TextUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import logging.Logger
import app.prefs.Settings2
import app.log.LogAggregator
import strings.StringDecoder
import app.util2.PrefsKeys
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import org.json.JSONObject

/**
 * 版本比对监听器，将 PrefsKeys 中保存的版本信息与本地设置中的版本号进行比较。
 * 若解析出的版本号有效且与本地不同，并且 AppBootstrap 尚未标记，则触发异步下载任务（DownloadDbJob）。
 */
class VersionCheckListener : OnCompleteListener<Any> {

    /**
     * This runs on the thread the Task delivers callbacks on, which is the main thread unless an
     * executor was given when the listener was registered; only DownloadDbJob moves to
     * Dispatchers.IO.
     */
    override fun onComplete(task: Task<Any>) {
        val context = FastingApp.instance
        // The cached value is parsed as JSON text carrying the version, and it may be null.
        val localeHolder: String? = PrefsKeys.LocaleKeyHolder.getCachedLocale(context)
        val settings = Settings2.getInstance(FastingApp.instance)
        // 读取本地存储的版本号
        val localVer = settings.presetDbVersion

        // 记录版本比对关键信息，包含任务执行状态、本地版本与保存的版本信息
        val checkMessage = StringDecoder.m("", "") + task.isSuccessful +
            StringDecoder.m("", "") + localVer +
            StringDecoder.m("", "") + localeHolder
        LogAggregator.log(checkMessage, AppBootstrap.logTag)
        Logger.log(checkMessage, AppBootstrap.logTag)
        try {
            // TextUtils.isEmpty covers both null and "", so an absent or empty value takes the
            // else branch and is only logged.
            if (!TextUtils.isEmpty(localeHolder)) {
                localeHolder?.let {
                    // JSONObject throws JSONException for text that is not a JSON object, such as
                    // "3" or "[1]"; the catch below logs it and no download starts.
                    val versionObj = JSONObject(it)

                    // optInt returns -1 when the key is missing or its value cannot be converted
                    // to an int, so -1 acts as the no-version marker, and a stored version of -1
                    // is treated the same as a missing one.
                    val version = versionObj.optInt(StringDecoder.m("", ""), -1)
                    // Example: localVer 3 and version 3 skips the download. Version 4 or version 2
                    // with localVer 3 both take the next branch, because only inequality is
                    // tested.
                    if (version != -1 && version == localVer) {
                        // 版本一致说明已是最新，记录日志后不再执行下载
                        Logger.log(StringDecoder.m("", ""), AppBootstrap.logTag)
                    } else if (version != -1) {
                        // 版本信息解析成功且与本地版本不同
                        val logMsg = StringDecoder.m("", "") + localVer + StringDecoder.m("", "") + it
                        Logger.log(logMsg, AppBootstrap.logTag)
                        LogAggregator.log(logMsg, AppBootstrap.logTag)
                        // If isInitialized is already true, nothing is set or launched. Otherwise
                        // isDownloading becomes true before the launch, so readers see it set even
                        // before DownloadDbJob starts.
                        if (!AppBootstrap.isInitialized) {
                            AppBootstrap.isDownloading = true
                            // A new CoroutineScope on Dispatchers.IO is built for each call and
                            // passed to CoroutineUtils.launch, with DownloadDbJob(version).run()
                            // as the body.
                            app.coroutines.CoroutineUtils.launch(
                                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
                                null
                            ) { DownloadDbJob(version).run() }
                        }
                    } else {
                        // This is reached only when the JSON parsed but held no usable version, so
                        // version is always -1 here.
                        val failMsg = StringDecoder.m("", "") + version
                        Logger.log(failMsg, AppBootstrap.logTag)
                        LogAggregator.log(failMsg, AppBootstrap.logTag)
                    }
                }
            } else {
                // localeHolder is null or empty here; string concatenation turns a null into the
                // text "null".
                val failMsg = StringDecoder.m("", "") + localeHolder
                Logger.log(failMsg, AppBootstrap.logTag)
                LogAggregator.log(failMsg, AppBootstrap.logTag)
            }
        } catch (e: Exception) {
            // Exceptions from parsing and comparison are logged and swallowed, so they do not
            // propagate back to the Task that called this listener.
            e.printStackTrace()
            LogAggregator.logException(e, AppBootstrap.logTag, 4)
        }
    }
}

/*
 * Fetches the database archive for one version into a file it creates first, trying HTTP and then
 * storage. On failure it deletes that file and, if AppBootstrap.component is empty, registers a
 * new PowerMode receiver and stores it there. On success it starts UnzipDbJob without waiting,
 * unregisters and clears that receiver, and posts a LogTask to the shared executor. Both branches
 * set AppBootstrap.isDownloading back to false.
 */
package app.codec

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import app.log.ExecutorHolder
import app.log.LogTask
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class DownloadDbJob(private val version: Int) {
    suspend fun run() {
        val fileDownloader = FileDownloader
        // The archive is written to this true-flag path, and UnzipDbJob later extracts it into the
        // same directory.
        val dbPath = AppBootstrap.getDatabasePath(version, true)
        val dbFile = File(dbPath)
        run {
            //如果文件不存在 先创建他
            if (dbFile.parentFile?.exists() != true) {
                dbFile.parentFile?.mkdirs()
            }
            if (!dbFile.exists()) {
                dbFile.createNewFile()
            }
        }
        var success = false

        val dbFileName = uf.a_2.m("", "") + AppBootstrap.buildBackupName(version).toString()

        val url = uf.a_2.m("", "") + dbFileName

        var result = fileDownloader.downloadOverHttp(url, dbFile.absolutePath)

        // The storage copy is tried only when the HTTP download failed, and its result replaces
        // the first one.
        if (!result.success) {
            result = fileDownloader.downloadFromStorage(dbFileName, dbFile.absolutePath)
        }


        success = result.success


        if (!success) {
            AppBootstrap.isDownloading = false

            // The file was created empty before the download, so deleting it leaves no stale
            // archive behind.
            if (dbFile.exists()) {
                dbFile.delete()
            }

            var component1 = AppBootstrap.component
            // A receiver is created and registered only while none is stored, so repeated failures
            // do not register it twice.
            if (component1 == null) {
                component1 = PowerMode().also {
                    component1 = it
                    AppBootstrap.component = component1 as PowerMode
                }
                try {
                    val filter = IntentFilter()
                    filter.addAction(uf.a_2.m("", ""))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        FastingApp.instance.registerReceiver(AppBootstrap.component, filter, Context.RECEIVER_NOT_EXPORTED)
                    } else {
                        FastingApp.instance.registerReceiver(AppBootstrap.component, filter)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        else {

            // Extraction runs in a new IO scope, so run returns, and isDownloading is cleared,
            // before unzipping finishes.
            CoroutineScope(Dispatchers.IO).launch {
                UnzipDbJob(dbFile, version).run()
            }
            if (AppBootstrap.component != null) {
                try {
                    FastingApp.instance.unregisterReceiver(AppBootstrap.component)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                finally {

                    // The stored receiver is cleared even when unregistering throws, so a later
                    // failure registers a new one.
                    AppBootstrap.component = null
                }
            }
            val msg = uf.a_2.m("", "") + version + uf.a_2.m("", "")
            val cate = uf.a_2.m("", "")
            if (!TextUtils.isEmpty(msg)) {
                ExecutorHolder.executor.execute(
                    LogTask(0, msg, System.currentTimeMillis().toString(), cate)
                )
            }
            AppBootstrap.isDownloading = false
        }
    }
}

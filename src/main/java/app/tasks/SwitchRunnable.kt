/*
 * Runs one of several small jobs chosen by `kind`, casting `target` to the type that kind expects.
 * Kind 1 loads the active contexts and schedules each one, all inside the initializer's guarded
 * critical section. The other kinds hand a dialog's host activity to `ActivityHelper`, move the
 * splash screen on, cancel a location fragment's pending request, or scroll a water chart to its
 * end.
 */
package app.tasks

import androidx.sqlite.db.SupportSQLiteDatabase
import app.dialogs.ClearDataDialog
import app.location.LocationFragment
import app.log.LogUtils
import app.screen.ActivityHelper
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaterChartView
import java.util.Collections

class SwitchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val manager = target as SupportSQLiteDatabase
                Collections.emptyList<Any?>()
                throw NullPointerException()
            }
            1 -> {
                val it = target as WorkInitializer
                // Loading and scheduling run together in one critical section, and each context is
                // passed to schedule with 1 as its second argument.
                it.guard.runCriticalSection { it.store.loadActiveContexts().forEach { context -> it.scheduler.schedule(context, 1) } }
            }
            2 -> {
                val it = target as ClearDataDialog
                val activity = it.hostActivity
                // A destroyed host activity is skipped, so ActivityHelper is never given one from
                // here.
                if (!activity.isDestroyed) {
                    ActivityHelper.getInstance().onActivity(activity)
                }
            }
            3 -> {
                val it = target as SplashActivity
                it.checkNextPage()
            }
            4 -> {
                val it = target as LocationFragment
                val callback = it.callback
                if (callback != null) {
                    // The callback is told about the cancel before the loading dialog is
                    // dismissed.
                    callback.onCancel()
                }
                try {
                    val loadingDialog = it.loadingDialog
                    if (loadingDialog != null) {
                        loadingDialog.dismissSafely()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                LogUtils.logCommon(
                    uf.a_2.m("", "")
                )
            }
            else -> {
                val chart = target as WaterChartView
                WaterChartView.scrollToLast(chart)
            }
        }
    }
}

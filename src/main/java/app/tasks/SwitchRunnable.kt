package app.tasks

import androidx.sqlite.db.SupportSQLiteDatabase
import app.dialogs.ClearDataDialog
import app.location.LocationFragment
import app.log.LogUtils
import app.screen.ActivityHelper
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaterChartView
import r6.o_2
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
                val it = target as o_2
                it.d.f(ib.a_2(it, 0))
            }
            2 -> {
                val it = target as ClearDataDialog
                val activity = it.hostActivity
                if (!activity.isDestroyed) {
                    ActivityHelper.getInstance().onActivity(activity)
                }
            }
            3 -> {
                val it = target as SplashActivity
                it.goNext()
            }
            4 -> {
                val it = target as LocationFragment
                val callback = it.callback
                if (callback != null) {
                    callback.onFinish()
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
                WaterChartView.updateAfterLayout(chart)
            }
        }
    }
}

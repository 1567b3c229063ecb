package app.dispatch

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dialogs.WhySeeAdsDialog
import app.tasks.PendingTasks
import app.tasks.TaskQueue
import strings.StringDecoder
import com.zaldadex.alpha.googlefit.GoogleFitService
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import common.CommonUtils
import converter.StatusConverter
import fitclient.AccountOptions
import fitclient.FitOptions
import fitclient.SessionsApiClient
import fitdata.FitApp
import fitdata.FitDataSource
import fitdata.FitField
import fitdata.FitSession
import fitrequest.InsertSessionRequest
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import googlefit.GoogleFitDataManager
import googlefit.GoogleFitWorkout
import googlefit.InsertCompleteListener
import signin.AccountHelper
import taskapi.TaskSource
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SwitchRunnable(@JvmField val target: Any?, @JvmField val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val activity = target as Activity
                if (activity.isFinishing) return
                val sdk = Build.VERSION.SDK_INT
                if (sdk < 28) {
                    val betweenOreoAndP = sdk == 26 || sdk == 27
                    val relaunchMethod = RecreateCompat.relaunchMethod
                    val canRelaunch = (!betweenOreoAndP || relaunchMethod != null) &&
                        (RecreateCompat.stopActivityMethod != null || RecreateCompat.stopActivityLegacyMethod != null)
                    if (canRelaunch) {
                        // Try the reflective relaunch first; on any failure fall back to a plain recreate below.
                        try {
                            val resources = RecreateCompat.tokenField.get(activity)
                            val activityThread =
                                if (resources == null) null else RecreateCompat.mainThreadField.get(activity)
                            if (activityThread != null) {
                                val application = activity.application
                                val callback = RecreateCompat.Callback(activity)
                                application.registerActivityLifecycleCallbacks(callback)
                                val handler = RecreateCompat.mainHandler
                                handler.post(ChartRenderer(callback, resources))
                                try {
                                    if (betweenOreoAndP) {
                                        val objArr = arrayOfNulls<Any>(9)
                                        objArr[0] = resources
                                        objArr[1] = null
                                        objArr[2] = null
                                        objArr[3] = 0
                                        objArr[4] = java.lang.Boolean.FALSE
                                        objArr[5] = null
                                        objArr[6] = null
                                        objArr[7] = java.lang.Boolean.FALSE
                                        objArr[8] = java.lang.Boolean.FALSE
                                        relaunchMethod.invoke(activityThread, *objArr)
                                    } else {
                                        activity.recreate()
                                    }
                                } finally {
                                    handler.post(RecreateFallback(application, callback))
                                }
                                return
                            }
                        } catch (th: Throwable) {
                        }
                    }
                    activity.recreate()
                    return
                }
                activity.recreate()
                return
            }
            1 -> {
                val list = (target as PendingTasks)
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            2 -> {
                (target as TaskQueue)
                throw NullPointerException()
            }
            3 -> {
                val googleFitService = target as GoogleFitService
                val rem = googleFitService.retryMessage
                val handler = googleFitService.handler
                try {
                    val sharedPreferences = googleFitService.getSharedPreferences("", 0)
                    var lastUpdateTime = sharedPreferences.getLong("google_fit_last_update_time", 0L)
                    GoogleFitDataManager.instance.value
                    val list = ArrayList<GoogleFitWorkout>()
                    if (list.isEmpty()) {
                        handler.sendEmptyMessage(googleFitService.idleMessage)
                        return
                    }
                    // Upload each finished workout newer than the last synced one as a Fit session.
                    var req = false
                    var failed = false
                    var i = 0
                    var size = list.size
                    while (i < size) {
                        val googleFitWorkout = list[i] as GoogleFitWorkout
                        val endTime = googleFitWorkout.endTime
                        if (endTime <= lastUpdateTime) {
                        } else if (endTime <= googleFitWorkout.startTime) {
                        } else {
                            val startTime = googleFitWorkout.startTime
                            val fitName = googleFitWorkout.fitName
                            var fitNameFinal = if (fitName == null || fitName.isEmpty()) {
                                googleFitService.getString(2131820630)
                            } else {
                                fitName
                            }
                            val fitType = googleFitWorkout.fitType
                            var fitTypeFinal = if (fitType == null || fitType.isEmpty()) {
                                "calisthenics"
                            } else {
                                fitType
                            }
                            val sessionBuilder = FitSession.Builder()
                            com.google.android.gms.common.internal.q_2.c(
                                fitNameFinal.length <= 100,
                                "Session name cannot exceed %d characters", 100
                            )
                            sessionBuilder.name = fitNameFinal
                            com.google.android.gms.common.internal.q_2.c(
                                fitNameFinal.length <= 1000,
                                "Session description cannot exceed %d characters", 1000
                            )
                            sessionBuilder.description = fitNameFinal
                            val identifier = "" + endTime
                            com.google.android.gms.common.internal.q_2.b(TextUtils.getTrimmedLength(identifier) > 0)
                            sessionBuilder.identifier = identifier
                            sessionBuilder.setActivity(fitTypeFinal)
                            val unit = TimeUnit.MILLISECONDS
                            com.google.android.gms.common.internal.q_2.m("Start time should be positive.", startTime > 0L)
                            sessionBuilder.startTimeMillis = unit.toMillis(startTime)
                            com.google.android.gms.common.internal.q_2.m("End time should be positive.", endTime >= 0L)
                            sessionBuilder.endTimeMillis = unit.toMillis(endTime)
                            val session = sessionBuilder.build()
                            val packageName = googleFitService.packageName
                            val app = if ("com.google.android.gms" == packageName) FitApp.googlePlayServices
                            else FitApp(packageName)
                            val dataType = DataType.q
                            com.google.android.gms.common.internal.q_2.m("Must set data type", dataType != null)
                            val dataSource = FitDataSource(dataType, 0, null, app, "")
                            val pointBuilder = DataPoint.I0(dataSource)
                            pointBuilder.b(FitField.FIELD_STEPS, googleFitWorkout.steps.toFloat())
                            com.google.android.gms.common.internal.q_2.m(
                                "Builder should not be mutated after calling #build.",
                                !pointBuilder.b
                            )
                            val dataPoint = pointBuilder.a
                            dataPoint.i = unit.toNanos(endTime)
                            pointBuilder.c(googleFitWorkout.startTime, googleFitWorkout.endTime, unit)
                            val point = pointBuilder.a()
                            val setBuilder = DataSet.J0(dataSource)
                            com.google.android.gms.common.internal.q_2.m(
                                "Builder should not be mutated after calling #build.",
                                !setBuilder.b
                            )
                            setBuilder.a.I0(point)
                            val dataSet = setBuilder.a()
                            val requestBuilder = InsertSessionRequest.Builder()
                            requestBuilder.session = session
                            requestBuilder.addDataSet(dataSet)
                            val request = requestBuilder.build()
                            val optionsBuilder = FitOptions.Builder()
                            optionsBuilder.addDataType(DataType.H, 1)
                            val options = FitOptions(optionsBuilder)
                            val latch = CountDownLatch(1)
                            val insertResult = kotlin.jvm.internal.q_2()
                            val account = AccountHelper.getAccount(googleFitService, options)
                            val client = SessionsApiClient(googleFitService, AccountOptions(googleFitService, account))
                            val pendingResult =
                                SessionsApiClient.sessionsApi.insertSession(client.asGoogleApiClient(), request)
                            val converter = StatusConverter()
                            val taskSource = TaskSource<Any?>()
                            pendingResult.addStatusListener(
                                com.google.android.gms.common.internal.i0(pendingResult, taskSource, converter)
                            )
                            taskSource.task.addCompleteListener(InsertCompleteListener(insertResult, latch))
                            latch.await()
                            req = true
                            if (insertResult.h) {
                                googleFitWorkout.toString()
                                CommonUtils.saveLastUpdateTime(googleFitService, endTime)
                                lastUpdateTime = endTime
                            } else {
                                googleFitWorkout.toString()
                                failed = true
                                break
                            }
                        }
                        i++
                    }
                    if (!req) {
                        handler.sendEmptyMessage(googleFitService.idleMessage)
                        return
                    }
                    if (failed) {
                        handler.sendEmptyMessage(rem)
                        return
                    }
                    handler.sendEmptyMessage(googleFitService.stopMessage)
                    return
                } catch (th2: Exception) {
                    th2.printStackTrace()
                    handler.sendEmptyMessage(rem)
                    return
                } catch (th3: Error) {
                    th3.printStackTrace()
                    return
                }
            }
            4 -> {
                val whySeeAdsDialog = target as WhySeeAdsDialog
                val scrollContainer = whySeeAdsDialog.scrollContainer
                scrollContainer.setDisallowInterceptTouch(
                    whySeeAdsDialog.bottomLine.y > whySeeAdsDialog.scrollContainer.height.toFloat()
                )
                return
            }
            5 -> {
                val waterActivity = target as WaterActivity
                val bubbleView = waterActivity.bubbleView
                bubbleView.bubbleCount = 10
                bubbleView.bubbleSpeed = bubbleView.random.nextInt(5)
                if (bubbleView.bubbleSpeed <= 3) {
                    bubbleView.bubbleSpeed = 3
                }
                bubbleView.bubbleSize = 20
                bubbleView.startAnimation()
                return
            }
            else -> {
                val view = target as View
                val context = view.getContext()
                val mm = StringDecoder.decode("", "")
                val service = context.getSystemService(mm) as InputMethodManager
                val flags2 = 1
                service.showSoftInput(view, flags2)
                return
            }
        }
    }
}

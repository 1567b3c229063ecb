/*
 * Runs one of several unrelated jobs through a single Runnable, picked by tag and applied to a
 * target cast to the type that job expects. The jobs are: recreating an activity, with a
 * reflective relaunch path below API 28; uploading finished workouts to Google Fit as sessions;
 * toggling touch interception on a dialog's scroll container; starting a bubble animation; and
 * showing the soft keyboard. The upload reads the last synced end time from shared preferences,
 * advances it after each successful insert, and reports the outcome to the service's handler as an
 * idle, retry or stop message.
 */
package app.dispatch

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dialogs.WhySeeAdsDialog
import strings.StringDecoder
import com.zaldadex.alpha.googlefit.GoogleFitService
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import common.CommonUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.SessionInsertRequest
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import googlefit.GoogleFitDataManager
import googlefit.GoogleFitWorkout
import googlefit.InsertCompleteListener
import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlin.jvm.internal.Ref
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SwitchRunnable(@JvmField val target: Any?, @JvmField val tag: Int) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone and not recreated.
                if (activity.isFinishing) return
                val sdk = Build.VERSION.SDK_INT
                // From API 28 up only the plain recreate runs. Below 28, the reflective path needs
                // a stop method on every version and also the relaunch method on 26 and 27. For
                // example, on API 25 with a stop method but no relaunch method, the path is still
                // taken and ends in activity.recreate() inside the callback setup.
                if (sdk < 28) {
                    val betweenOreoAndP = sdk == 26 || sdk == 27
                    val relaunchMethod = RecreateCompat.relaunchMethod
                    val canRelaunch = (!betweenOreoAndP || relaunchMethod != null) &&
                        (RecreateCompat.stopActivityMethod != null || RecreateCompat.stopActivityLegacyMethod != null)
                    if (canRelaunch) {
                        // Try the reflective relaunch first; on any failure fall back to a plain recreate below.
                        try {
                            val resources = RecreateCompat.tokenField.get(activity)
                            // If the token field reads null, no thread is looked up and control
                            // falls through to the plain recreate after the catch.
                            val activityThread =
                                if (resources == null) null else RecreateCompat.mainThreadField.get(activity)
                            if (activityThread != null) {
                                val application = activity.application
                                val callback = RecreateCompat.Callback(activity)
                                // The callback is registered before the relaunch. The two handler
                                // posts, ChartRenderer before and RecreateFallback in finally, run
                                // after this method returns in that order, and the finally posts
                                // the second one even when invoke throws.
                                application.registerActivityLifecycleCallbacks(callback)
                                val handler = RecreateCompat.mainHandler
                                handler.post(ChartRenderer(callback, resources))
                                try {
                                    if (betweenOreoAndP) {
                                        // The array is spread into the reflected method's nine
                                        // parameters with the token first. Its count and order
                                        // must match the method RecreateCompat resolved, or invoke
                                        // throws, the finally still posts, and the outer catch
                                        // lets the plain recreate run as well.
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
                    // Reached when canRelaunch is false, when no thread was found, or after any
                    // swallowed Throwable.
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
                // The retry message is sent on an insert failure and on any Exception.
                val rem = googleFitService.retryMessage
                val handler = googleFitService.handler
                try {
                    val sharedPreferences = googleFitService.getSharedPreferences("", 0)
                    // With no stored value the default 0 applies, so every workout whose end time
                    // is positive and after its start is eligible.
                    var lastUpdateTime = sharedPreferences.getLong("google_fit_last_update_time", 0L)
                    GoogleFitDataManager.instance
                    val list = ArrayList<GoogleFitWorkout>()
                    if (list.isEmpty()) {
                        handler.sendEmptyMessage(googleFitService.idleMessage)
                        return
                    }
                    // Upload each finished workout newer than the last synced one as a Fit session.
                    var req = false
                    // The flag req becomes true once any insert has been awaited, and failed marks
                    // the first unsuccessful insert, which also stops the loop.
                    var failed = false
                    var i = 0
                    var size = list.size
                    while (i < size) {
                        val googleFitWorkout = list[i] as GoogleFitWorkout
                        val endTime = googleFitWorkout.endTime
                        // Workouts ending at or before the last synced time, or not after their
                        // own start, are skipped. With lastUpdateTime 1000, an end of 900 is
                        // skipped, start 1500 with end 1500 is skipped, and start 1200 with end
                        // 1500 is uploaded. Since lastUpdateTime advances on success, a later
                        // entry ending before one already uploaded in this pass is skipped too.
                        if (endTime <= lastUpdateTime) {
                        } else if (endTime <= googleFitWorkout.startTime) {
                        } else {
                            val startTime = googleFitWorkout.startTime
                            val fitName = googleFitWorkout.fitName
                            // A null or empty name falls back to a string resource, and a null or
                            // empty type falls back to "calisthenics".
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
                            val sessionBuilder = Session.Builder()
                            // checkArgument throws IllegalArgumentException for a name over 100
                            // characters, which lands in the Exception catch and sends the retry
                            // message.
                            Preconditions.checkArgument(
                                fitNameFinal.length <= 100,
                                "Session name cannot exceed %d characters", 100
                            )
                            sessionBuilder.setName(fitNameFinal)
                            Preconditions.checkArgument(
                                fitNameFinal.length <= 1000,
                                "Session description cannot exceed %d characters", 1000
                            )
                            sessionBuilder.setDescription(fitNameFinal)
                            // The identifier is the end time in decimal, so 1500 gives "1500" and
                            // the trimmed-length check passes; workouts sharing an end time share
                            // an identifier.
                            val identifier = "" + endTime
                            Preconditions.checkArgument(TextUtils.getTrimmedLength(identifier) > 0)
                            sessionBuilder.setIdentifier(identifier)
                            sessionBuilder.setActivity(fitTypeFinal)
                            val unit = TimeUnit.MILLISECONDS
                            // checkState throws IllegalStateException for a start time that is not
                            // positive; the end time already exceeds the start from the skip test
                            // above.
                            Preconditions.checkState(startTime > 0L, "Start time should be positive.")
                            sessionBuilder.setStartTime(startTime, unit)
                            Preconditions.checkState(endTime >= 0L, "End time should be positive.")
                            sessionBuilder.setEndTime(endTime, unit)
                            val session = sessionBuilder.build()
                            val packageName = googleFitService.packageName
                            val dataType = DataType.TYPE_CALORIES_EXPENDED
                            Preconditions.checkState(dataType != null, "Must set data type")
                            // Builds one raw calories data point for this app's package,
                            // timestamped at the end time and spanning the workout interval.
                            val dataSource = DataSource.Builder().setDataType(dataType).setType(DataSource.TYPE_RAW)
                                .setAppPackageName(packageName).setStreamName("").build()
                            val pointBuilder = DataPoint.builder(dataSource)
                            pointBuilder.setField(Field.FIELD_CALORIES, googleFitWorkout.calories.toFloat())
                            pointBuilder.setTimestamp(endTime, unit)
                            pointBuilder.setTimeInterval(googleFitWorkout.startTime, googleFitWorkout.endTime, unit)
                            val point = pointBuilder.build()
                            val setBuilder = DataSet.builder(dataSource)
                            setBuilder.add(point)
                            val dataSet = setBuilder.build()
                            val requestBuilder = SessionInsertRequest.Builder()
                            requestBuilder.setSession(session)
                            requestBuilder.addDataSet(dataSet)
                            val request = requestBuilder.build()
                            val optionsBuilder = FitnessOptions.builder()
                            optionsBuilder.addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
                            val options = optionsBuilder.build()
                            // The latch and BooleanRef go to InsertCompleteListener. await has no
                            // timeout, so inserts run one at a time and this thread blocks until
                            // the latch is counted down.
                            val latch = CountDownLatch(1)
                            val insertResult = Ref.BooleanRef()
                            val account = GoogleSignIn.getAccountForExtension(googleFitService, options)
                            val client = Fitness.getSessionsClient(googleFitService, account)
                            client.insertSession(request).addOnCompleteListener(InsertCompleteListener(insertResult, latch))
                            latch.await()
                            req = true
                            // Only a successful insert persists the end time and advances the
                            // local cutoff; a failure breaks out, leaving the remaining workouts
                            // unattempted.
                            if (insertResult.element) {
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
                    // No insert attempted sends idle, a failed insert sends retry, and all
                    // attempted inserts succeeding sends stop.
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
                // Interception is disallowed while the bottom line sits below the container's
                // height: y 900 against height 800 gives true, and y 700 gives false.
                scrollContainer.setDisallowInterceptTouch(
                    whySeeAdsDialog.bottomLine.y > whySeeAdsDialog.scrollContainer.height.toFloat()
                )
                return
            }
            5 -> {
                val waterActivity = target as WaterActivity
                val bubbleView = waterActivity.bubbleView
                bubbleView.bubbleCount = 10
                // nextInt(5) gives 0 to 4, and the clamp turns 0 to 3 into 3, so the speed level
                // ends as 3 or 4.
                bubbleView.speedLevel = bubbleView.random.nextInt(5)
                if (bubbleView.speedLevel <= 3) {
                    bubbleView.speedLevel = 3
                }
                bubbleView.bubbleLimit = 20
                bubbleView.startAnimation()
                return
            }
            else -> {
                val view = target as View
                val context = view.getContext()
                val mm = StringDecoder.decode("", "")
                // The service name comes from StringDecoder, and the result is cast to
                // InputMethodManager, so a service of any other type throws ClassCastException
                // here.
                val service = context.getSystemService(mm) as InputMethodManager
                val flags2 = 1
                service.showSoftInput(view, flags2)
                return
            }
        }
    }
}

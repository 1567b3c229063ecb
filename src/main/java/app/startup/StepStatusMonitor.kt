/*
 * Links an activity to the step-counting service. When a runtime permission and the step-counter
 * setting both hold, the instance registers a ReceiverKey in LocalReceiverHub and passes matching
 * broadcasts to its StepListener with today's live step count. unregister undoes that
 * registration; until it runs, the hub's maps keep holding the key. The companion object keeps
 * state shared by every caller: a cached goal value, a counter state flag, a pending-permission
 * flag and a single-thread executor. Its functions chain permission checks, service start-up and
 * dialogs before opening StepDetailActivity, and they read or merge daily StepRecords through
 * Logger and PedometerProvider.
 */
package app.startup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.backup.LongPrefStore
import app.broadcast.LocalReceiverHub
import java.util.Collections as EmptyLists
import java.util.Arrays as ListIndexFinder
import androidx.core.content.ContextCompat as PermissionCompat
import app.util2.CalendarUtils as CalendarPairs
import app.dialogs.PermissionDialog
import app.dialogs.ProtectedPermissionDialog
import app.dialogs.StepGoalDialog
import app.dialogs.WhyNeedPermissionDialog
import app.oldstore.SettingsStore
import prefs.PrefsStore
import app.pedometer.ReceiverKey
import app.permission.PermissionGuide
import app.records.Logger
import app.stepcounter.utils.MathUtils
import app.stepcounter.utils.StepUtils
import data.StepRecord
import strings.StringDecoder
import app.tasks.ErrorReporter
import app.text.PermissionRequest
import androidx.core.os.BuildCompat as SdkVersion
import app.text.StateListener
import app.time.LazyUtils
import app.util2.CalendarUtils
import app.util2.TextViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity
import org.json.JSONArray
import org.json.JSONException
import steptracker.stepcounter.pedometer.provider.PedometerProvider
import steptracker.stepcounter.pedometer.stepservice.CounterService
import steptracker.stepcounter.pedometer.stepservice.NotificationService
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Suppresses the lint check for Handler subclasses that can outlive their owner; StepHandler is
 * built with this monitor as its argument.
 */
@SuppressLint("HandlerLeak")
class StepStatusMonitor(activity: FragmentActivity) : ReceiverKey.Callback {
    /**
     * Nullable so unregister can drop the reference; once it is null, unregister returns before
     * touching the hub, so a second call does nothing further.
     */
    var activity: Activity? = activity
    val mode = 1
    /**
     * Stays null when tracking is not ready at construction; then nothing is registered and
     * unregister has no hub work to do.
     */
    var receiverKey: ReceiverKey<StepStatusMonitor>? = null
    val handler = StepHandler(this)
    /**
     * Receives onStepsUpdated from onReceive. unregister sets it to null first, so no update
     * reaches it after teardown.
     */
    var listener: StepListener? = null
    /**
     * Fetched from the constructor's activity; the nullable cast lets a missing service leave both
     * this and stepSensor null instead of throwing.
     */
    val sensorManager: SensorManager? = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
    val stepSensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

    init {
        // Registration happens only if isStepTrackingReady passes at construction; granting the
        // permission later does not register an existing monitor.
        if (StepHelper.isStepTrackingReady(activity)) {
            val receiver = ReceiverKey(this)
            this.receiverKey = receiver
            // Register the receiver with the local broadcast hub for the step update action
            val intentFilter: IntentFilter = IntentFilter(StringDecoder.decode("", ""))
            // Both the receivers and actions maps are edited under the lock on receivers, the same
            // lock unregister takes.
            val localReceiverHub: LocalReceiverHub = LocalReceiverHub.getInstance(activity)
            synchronized(localReceiverHub.receivers) {
                val receiverRecord: LocalReceiverHub.ReceiverRecord = LocalReceiverHub.ReceiverRecord(receiver, intentFilter)
                var arrayList: ArrayList<LocalReceiverHub.ReceiverRecord?>? =
                    localReceiverHub.receivers[receiver] as ArrayList<LocalReceiverHub.ReceiverRecord?>?
                if (arrayList == null) {
                    // The receiver's record list is created on its first registration.
                    arrayList = ArrayList(1)
                    localReceiverHub.receivers[receiver] = arrayList
                }
                // The same ReceiverRecord object goes into the per-receiver list and into each
                // per-action list. unregister relies on this to mark it dead and to find it by
                // receiver identity.
                arrayList.add(receiverRecord)
                // One entry is added per action in the filter; a filter with no actions leaves the
                // record only in the receivers map.
                for (i in 0 until intentFilter.countActions()) {
                    val action: String? = intentFilter.getAction(i)
                    var actionRecords: ArrayList<LocalReceiverHub.ReceiverRecord?>? =
                        localReceiverHub.actions[action] as ArrayList<LocalReceiverHub.ReceiverRecord?>?
                    if (actionRecords == null) {
                        actionRecords = ArrayList(1)
                        localReceiverHub.actions[action] = actionRecords
                    }
                    actionRecords.add(receiverRecord)
                }
            }
            // Message 1 goes to StepHandler after 100 ms, and only on this registered path.
            handler.sendEmptyMessageDelayed(1, 100)
        }
    }


    companion object StepHelper {
        init {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        /**
         * A single thread, so the ReadyWaiter tasks submitted by saveStepCount run one at a time
         * in submission order. saveStepCount recreates it if it has been set to null.
         */
        var executor: ExecutorService? = Executors.newSingleThreadExecutor()
        /**
         * -1 means not loaded yet. getStepCount fills it from StepUtils.getGoal, and saveStepCount
         * overwrites it.
         */
        var cachedStepCount = -1
        /**
         * -1 until first set. startStepService and setStepCounting(true) set it to 1;
         * setStepCounting(false) sets it to 0.
         */
        var counterState = -1
        /**
         * True only while a runtime permission request from requestActivityPermission is
         * outstanding; both result callbacks reset it.
         */
        var awaitingPermission: Boolean = false

        /**
         * A null context returns false. Below API 29 the permission answer comes from a stored
         * SettingsStore flag; from 29 up it comes from a runtime check, where 0 is
         * PackageManager.PERMISSION_GRANTED. Both the permission and the step-counter setting must
         * be true, and both values go to ErrorReporter on every call.
         */
        fun isStepTrackingReady(context: Context?): Boolean {
            if (context != null) {
                val permissionGranted: Boolean
                permissionGranted = if (Build.VERSION.SDK_INT < 29) {
                    SettingsStore.getInstance(context).activityPermissionGranted
                } else {
                    if (PermissionCompat.checkSelfPermission(
                            context,
                            StringDecoder.decode("", "")
                        ) == 0
                    ) {
                        true
                    } else {
                        false
                    }
                }
                val stepCounterEnabled: Boolean = SettingsStore.getInstance(context).isStepCounterEnabled()
                val logInfo: String? =
                    StringDecoder.decode("", "") +
                            permissionGranted + StringDecoder.decode("", "") + stepCounterEnabled
                StringDecoder.decode("", "")
                ErrorReporter.log("", "", logInfo, "", "")
                if (permissionGranted && stepCounterEnabled) {
                    return true
                }
                return false
            }
            return false
        }

        /**
         * Each array element is parsed on its own. A JSONException while reading an element's
         * fields skips only that element. One from getJSONObject stops the loop, but what was
         * already collected is still merged. A null array throws at records!!, and records that
         * StepRecord.decode returns as null are dropped.
         */
        fun mergeStepRecords(context: Context, records: JSONArray?): Boolean {
            val list = ArrayList<StepRecord>()
            for (i in 0 until records!!.length()) {
                try {
                    val jsonObject = records.getJSONObject(i)
                    try {
                        val timestamp = jsonObject.getLong(StringDecoder.decode("", ""))
                        val stepRecord = StepRecord.decode(jsonObject.getString(StringDecoder.decode("", "")), timestamp)
                        stepRecord?.let { list.add(it) }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } catch (e2: JSONException) {
                    e2.printStackTrace()
                    break
                }
            }
            return internalMergeStepRecords(context, list)
        }

        /**
         * Merges incoming records with those read through Logger, keyed by day, and writes back
         * only on change. Example: incoming days {A, B}, stored days {B, C}. The first loop maps A
         * and B. The second merges stored B into incoming B, adds stored C and removes B from the
         * day set, leaving {A}. A is new, so z is true and A, B and C are all saved. Records
         * without data are ignored on both sides.
         */
        private fun internalMergeStepRecords(context: Context?, steps: ArrayList<StepRecord>?): Boolean {
            val read: ArrayList<StepRecord> = Logger.readRecords(context)
            StringDecoder.decode("", "")
            val arrayList2 = ArrayList<StepRecord>()
            val dayData: MutableMap<Long?, StepRecord?> = HashMap(steps!!.size)
            // Collects days present in the incoming list; the next loop removes each stored day,
            // so anything left marks a day that was not stored.
            val hashSet: MutableSet<Long?> = HashSet(read.size)
            for (stepRecord in steps) {
                if (stepRecord.hasData()) {
                    val day = stepRecord.day
                    StringDecoder.decode("", "")
                    dayData[day] = stepRecord
                    hashSet.add(day)
                }
            }
            var z = false
            for (stepRecord2 in read) {
                if (stepRecord2.hasData()) {
                    val day2 = stepRecord2.day
                    val stepRecord3 = dayData[day2]
                    // When a day has only a stored record, that record is kept as is. Otherwise
                    // the stored record is merged into the incoming one, and the incoming object
                    // is the one that gets saved.
                    if (stepRecord3 == null) {
                        dayData[day2] = stepRecord2
                    } else {
                        stepRecord3.merge(stepRecord2)
                        // Compared after the merge using equals, so an incoming record that adds
                        // nothing to the stored one does not trigger a save by itself.
                        if (stepRecord3 != stepRecord2) {
                            z = true
                        }
                    }
                    hashSet.remove(day2)
                }
            }
            if (hashSet.size > 0) {
                z = true
            }
            val keySet = dayData.keys
            val arrayList3 = ArrayList<Long?>(keySet.size)
            arrayList3.addAll(keySet)
            // Keys are sorted ascending with any null day first; the reverse walk below then
            // collects the newest day first.
            arrayList3.sortWith(nullsFirst())
            val days: ArrayList<StepRecord?> = ArrayList<StepRecord?>(arrayList3.size)
            StringDecoder.decode("", "")
            // Newest day first
            for (i in arrayList3.size - 1 downTo 0) {
                dayData[arrayList3[i]]?.let { days.add(it) }
            }
            // When z is false nothing is written and the method still returns true.
            if (z) {
                for (stepRecord4 in days) {
                    // Stops at the first failed save and returns false; records saved earlier in
                    // this loop stay written.
                    if (!Logger.saveRecord(context, stepRecord4!!)) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Reads the first provider row in ascending date order, rebuilds it as a StepRecord and
         * compares calendar millis from TextViewUtils. It returns true only when record is later
         * than that row and the calendar from CalendarPairs.withTimes differs from today in day of
         * year, month or year; every other case is false. With no row or a failed query, the
         * stored time counts as 0.
         */
        fun isSameDayAsLatest(
            app: FastingApp?,
            record: StepRecord?
        ): Boolean {
            var cursor: Cursor? = null
            var steps: StepRecord? = null

            StringDecoder.decode("", "")
            val uri = PedometerProvider.getContentUri(app)
            try {
                cursor = app!!.contentResolver.query(uri, null, null, null, "date asc limit 1")
                if (cursor != null && cursor.moveToFirst()) {
                    val steps_count = cursor.getInt(cursor.getColumnIndex(""))
                    val date = cursor.getLong(cursor.getColumnIndex("date"))
                    val info = cursor.getString(cursor.getColumnIndex("info"))
                    // Empty text and the literal "null" both mean no detail array. Unparsable text
                    // throws a JSONException, which is caught below and leaves steps null.
                    val jsonArray = if (info != null && info != "" && info != "null") {
                        JSONArray(info)
                    } else {
                        null
                    }
                    steps = StepRecord(
                        date,
                        jsonArray
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Closed in finally, so the cursor is released when an exception is thrown too.
                cursor?.close()
            }

            val lastTimeMs = if (steps != null) TextViewUtils.getCalendarMillis(steps!!) else 0L

            // A null record gives 0, so the result is false whenever the stored time is zero or
            // more.
            val currentTimeMs = if (record != null) {
                TextViewUtils.getCalendarMillis(record)
            } else {
                0L
            }

            return if (currentTimeMs > lastTimeMs) {
                val todayCal: Calendar = Calendar.getInstance()
                val lastCal: Calendar = CalendarPairs.withTimes(
                    todayCal,
                    currentTimeMs,
                    lastTimeMs
                )

                // Calendar field 6 is DAY_OF_YEAR, 2 is MONTH and 1 is YEAR; all three must match
                // for the two to count as the same day.
                !(todayCal.get(6) == lastCal.get(6) && todayCal.get(2) == lastCal.get(2) && todayCal.get(
                    1
                ) == lastCal.get(1))
            } else {
                false
            }
        }

        /**
         * Returns provider rows whose date lies in the inclusive range, newest first, with today's
         * entry carrying the live count. When no row comes back and both bounds fall on today, it
         * returns one fresh record holding StepUtils.todaySteps; otherwise the list is empty.
         */
        fun getStepRecords(
            app: FastingApp?,
            startTimestamp: Long,
            endTimestamp: Long
        ): List<StepRecord?> {
            var cursor: Cursor? = null
            var dataArray: Array<StepRecord?>? = null
            val uri = PedometerProvider.getContentUri(app)
            try {
                var selection: String = "date >= " + startTimestamp + " and date <= " + endTimestamp
                var sortOrder: String = "date desc"
                cursor = app!!.contentResolver.query(uri, null, selection, null, sortOrder)
                if (cursor != null && cursor.moveToFirst()) {
                    // Sized from the cursor count, so each row fills one slot in query order.
                    dataArray = arrayOfNulls<StepRecord>(cursor.count)
                    val steps_count = cursor.getColumnIndex("")
                    val date = cursor.getColumnIndex("date")
                    val info = cursor.getColumnIndex("info")
                    var index = 0
                    do {
                        val steps = cursor.getInt(steps_count)
                        val stepdate = cursor.getLong(date)
                        val stepinfo = cursor.getString(info)
                        val jsonArray = if (stepinfo != null && stepinfo != "" && stepinfo != "null") {
                            JSONArray(stepinfo)
                        } else {
                            null
                        }
                        val stepRecord = StepRecord(stepdate, jsonArray)
                        var idx = index
                        // The current index is used for this row, then advanced for the next.
                        index++
                        dataArray[idx] = stepRecord
                    } while (cursor.moveToNext())
                } else {
                    dataArray = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            // A null array means no row matched or the query failed before rows were read.
            if (dataArray != null) {
                var stepRecord:StepRecord? = null
                val length = dataArray.size
                var index = 0
                // Scans from newest to oldest and stops at the first record whose calendar, built
                // by CalendarPairs.withTimes with the current time, matches today on day of year,
                // month and year.
                while (index < length) {
                    val stepRecord2 = dataArray[index]
                    val timeMillis = TextViewUtils.getCalendarMillis(stepRecord2!!)
                    val todayCal:Calendar = Calendar.getInstance() as Calendar
                    val instance = CalendarPairs.withTimes(
                        todayCal,
                        timeMillis,
                        System.currentTimeMillis()
                    )
                    var equalDay = todayCal.get(6) == instance.get(6) && todayCal.get(2) == instance.get(2) && todayCal.get(
                        1
                    ) == instance.get(1)
                    if (equalDay) {
                        stepRecord = stepRecord2
                        break
                    }
                    ++index
                }
                // Today's record takes the live step count when one is known
                if (stepRecord != null) {
                    val stepCounterToday = StepUtils.todaySteps
                    // A live count of 0 keeps the stored steps for today.
                    if (stepCounterToday != 0) {
                        stepRecord.steps = stepCounterToday
                    }
                }

                // Arrays.asList gives a fixed-size list backed by dataArray, so callers cannot add
                // or remove entries.
                return ListIndexFinder.asList(*dataArray)
            } else if (CalendarUtils.isSameDay(
                    LazyUtils.toCalendar(startTimestamp).timeInMillis,
                    System.currentTimeMillis()
                ) && CalendarUtils.isSameDay(
                    LazyUtils.toCalendar(endTimestamp).timeInMillis,
                    System.currentTimeMillis()
                )
            ) {
                // Reached when nothing is stored for a range that lies wholly within today; the
                // record is stamped with the current time.
                var list: ArrayList<StepRecord?> = ArrayList<StepRecord?>()
                val stepRecord = StepRecord(System.currentTimeMillis())
                stepRecord.steps = StepUtils.todaySteps
                list.add(stepRecord)
                return list
            }
            // Collections.emptyList is immutable, so callers cannot add to the result.
            return EmptyLists.emptyList()
        }

        /**
         * The service starts only when StepUtils reports the services are not running;
         * counterState becomes 1 either way.
         */
        fun startStepService(context: Context?) {
            if (!StepUtils.areServicesRunning(context)) {
                StepUtils.startCounterService(context)
            }
            counterState = 1
        }

        /**
         * Below Android 10 (Q) the permission comes from a stored flag; from Q up it comes from a
         * runtime check. If it is granted below Q, this posts true on the event bus and starts the
         * service before showStepDetail. If granted on Q or later, it goes straight to
         * showStepDetail. If not granted on Q or later, it makes a runtime request; if not granted
         * below Q, nothing happens.
         */
        fun requestActivityPermission(fragmentActivity: FragmentActivity, timestamp: Long) {
            var activityPermissionEnable:Boolean
            if (!SdkVersion.isAtLeastQ()) {
                activityPermissionEnable = SettingsStore.getInstance(fragmentActivity).activityPermissionGranted
            } else {
                activityPermissionEnable =  PermissionCompat.checkSelfPermission(fragmentActivity, StringDecoder.decode("", "")) == 0
            }
            val flag = SdkVersion.isAtLeastQ()
            if (activityPermissionEnable) {
                if (!flag) {
                    (LiveEventBus.get<Boolean>(StringDecoder.decode("", ""))).post(true)
                    startStepService(fragmentActivity)
                }
                showStepDetail(fragmentActivity, timestamp)
            } else if (flag) {
                awaitingPermission = true
                val permissionRequest = PermissionRequest(fragmentActivity)
                permissionRequest.permission(StringDecoder.decode("", ""))
                permissionRequest.request(object :StateListener{
                    // Clears the pending flag, then runs startStepTracking with the same
                    // timestamp, which posts the event, starts the service and shows the detail
                    // flow.
                    override fun onStateChanged(state: Boolean) {
                        awaitingPermission = false
                        startStepTracking(fragmentActivity, timestamp)
                    }

                    // The first denial shows WhyNeedPermissionDialog and records that the
                    // rationale was shown; later denials show PermissionDialog instead.
                    override fun onItemsChanged(deniedItems: ArrayList<*>, isPermissionExpired: Boolean) {
                        awaitingPermission = false
                        if (SettingsStore.getInstance(fragmentActivity).permissionRationaleShown) {
                            PermissionDialog.show(fragmentActivity.getSupportFragmentManager())
                        } else {
                            SettingsStore.getInstance(fragmentActivity).permissionRationaleShown = (true)
                            WhyNeedPermissionDialog.Launcher.show(fragmentActivity.getSupportFragmentManager(), timestamp)
                        }
                    }
                })
            }
        }


        /**
         * Three stages, each able to end the call. First, a goal dialog when no goal is set and
         * the goal text is empty. Next, the protected-permission dialog the first time it is due.
         * Otherwise StepDetailActivity opens with the timestamp.
         */
        fun showStepDetail(
            fragmentActivity: FragmentActivity,
            timestamp: Long
        ) {
            if (!SettingsStore.getInstance(fragmentActivity).hasStepGoal() && SettingsStore.getInstance(fragmentActivity).getGoalText().length <= 0 ) {
                StepGoalDialog.newInstance(
                    fragmentActivity.getSupportFragmentManager(),
                    timestamp,
                    true
                )
                return
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            val instance = PermissionGuide.getInstance()
            // The protected-permission dialog is offered once, unless no guide is needed
            if (!((!instance.needsAppGuide() && !instance.hasOverlayGuide()) || (!instance.hasOverlayGuide() && instance.needsAppGuide() && instance.isBatteryOptimizationIgnored(fragmentActivity)))) {
                if (!SettingsStore.getInstance(fragmentActivity).protectedDialogShown) {
                    // The flag is set before showing, so the dialog appears at most once however
                    // it is dismissed.
                    SettingsStore.getInstance(fragmentActivity).protectedDialogShown = (true)
                    ProtectedPermissionDialog.Factory.show(
                        fragmentActivity.getSupportFragmentManager(),
                        timestamp ,
                        false,
                    )
                    // Returning here means StepDetailActivity is not opened in this call; the
                    // dialog receives the timestamp.
                    return
                }
            }
            StepDetailActivity.Launcher.start(fragmentActivity, timestamp)
         }



        /**
         * Stops CounterService and NotificationService in separate try blocks, so a failure
         * stopping one still lets the other stop. It then clears both StepUtils preference stores.
         */
        fun stopStepServices(context: Context) {
            CounterService.sWakeLockLong
            try {
                Log.e("CounterService", "CounterService stop")
                context.stopService(Intent(context, CounterService::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            NotificationService.notificationId
            try {
                Log.e("NotificationService", "NotificationService stop")
                context.stopService(Intent(context, NotificationService::class.java))
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            val editor = StepUtils.getPrefs(context).edit() as PrefsStore.Editor
            editor.clear()
            editor.apply()
            val cacheEditor = StepUtils.getCachePrefs(context).edit() as PrefsStore.Editor
            cacheEditor.clear()
            cacheEditor.apply()
        }

        /**
         * The same sequence a granted permission below Q takes in requestActivityPermission; the
         * runtime permission callback uses it.
         */
        fun startStepTracking(
            activity: FragmentActivity,
            timestamp: Long
        ) {
            LiveEventBus.get<Boolean>(StringDecoder.decode("", "")).post(true)
            startStepService(activity)
            showStepDetail(activity, timestamp)
        }

        /**
         * Returns the cached value, loading it from StepUtils.getGoal on first use. If getGoal
         * yields a negative number, it is read again on the next call.
         */
        fun getStepCount(context: Context?): Int {
            if (cachedStepCount<0){
                cachedStepCount = StepUtils.getGoal(context)
            }
            return cachedStepCount
        }


        /**
         * counterState is set before any service call. Enabling starts the service and stores
         * paused as false. Disabling tells StepUtils the counter should not stay alive, broadcasts
         * the pause action and stores paused as true.
         */
        fun setStepCounting(detailActivity: StepDetailActivity, enable: Boolean) {
            counterState = if (enable) 1 else 0
            var paused = false
            val settings: SettingsStore
            if (enable) {
                startStepService(detailActivity)
                settings = SettingsStore.getInstance(detailActivity)
            } else {
                StepUtils.setShouldAlive(detailActivity, false)
                // Sent with Context.sendBroadcast, not through LocalReceiverHub.
                detailActivity.sendBroadcast(Intent("steptracker.stepcounter.pedometer.ACTION_BROADCAST_PAUSE_STEP_COUNTER"))
                MathUtils.getInstance().log("AchievementUtils stopCount")
                settings = SettingsStore.getInstance(detailActivity)
                paused = true
            }
            settings.stepCountingPaused = paused
        }

        /**
         * First stores the current time in LongPrefStore. If the step counter is enabled but its
         * services are not running, the count goes to a ReadyWaiter on the single-thread executor
         * instead of StepUtils.setGoal; otherwise it is set directly. cachedStepCount takes the
         * new value at once either way, so getStepCount returns it before any background task
         * runs.
         */
        fun saveStepCount(context: Context, count: Int) {
            LongPrefStore.getInstance(context).saveLong(System.currentTimeMillis(), StringDecoder.decode("", ""))
            if (SettingsStore.getInstance(context).isStepCounterEnabled() && !StepUtils.areServicesRunning(context)) {
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor()
                }
                executor?.submit(ReadyWaiter(context, count))
            } else {
                StepUtils.setGoal(context, count)
            }
            cachedStepCount = (count)
        }
    }

    /**
     * Reverses the constructor's registration. It removes this ReceiverKey's list, marks each
     * record dead, removes that key's records from each action list by identity and drops action
     * entries left empty, then clears activity. The loops run backward so removeAt does not shift
     * indices still to be visited.
     */
    fun unregister() {
        listener = null
        val fragmentActivity = activity ?: return
        receiverKey?.let { receiverKey ->
            // Drop every record of this receiver from the local broadcast hub
            val localReceiverHub = LocalReceiverHub.getInstance(fragmentActivity)

            synchronized(localReceiverHub.receivers) {
                val arrayList: ArrayList<LocalReceiverHub.ReceiverRecord?>? =
                    localReceiverHub.receivers.remove(receiverKey) as ArrayList<LocalReceiverHub.ReceiverRecord?>?
                if (arrayList != null) {
                    for (i in arrayList.indices.reversed()) {
                        val receiverRecord: LocalReceiverHub.ReceiverRecord = arrayList[i]!!
                        receiverRecord.dead = true
                        var i3 = 0
                        while (true) {
                            val intentFilter: Int = receiverRecord.filter.countActions()
                            if (i3 >= intentFilter) break
                            val action = receiverRecord.filter.getAction(i3)
                            val actionRecords: ArrayList<LocalReceiverHub.ReceiverRecord?>? =
                                localReceiverHub.actions[action] as ArrayList<LocalReceiverHub.ReceiverRecord?>?
                            if (actionRecords != null) {
                                for (i4 in actionRecords.indices.reversed()) {
                                    val actionRecord: LocalReceiverHub.ReceiverRecord = actionRecords[i4]!!
                                    // Reference equality matches only this monitor's key; other
                                    // receivers on the same action stay registered.
                                    if (actionRecord.receiver === receiverKey) {
                                        actionRecord.dead = true
                                        actionRecords.removeAt(i4)
                                    }
                                }
                                // Empty action lists are removed, so the hub keeps no entry for an
                                // action with no receivers.
                                if (actionRecords.size <= 0) {
                                    localReceiverHub.actions.remove(action)
                                }
                            }
                            i3++
                        }
                    }
                }
            }
        }
        // Cleared last; a later call returns at the null check above.
        this.activity = null
    }

    /**
     * Handles one action and ignores all others. The step count comes from StepUtils.todaySteps,
     * not from the intent. The boolean extra defaults to false when the intent or the extra is
     * missing, and the update is dropped when no listener is set.
     */
    override fun onReceive(context: Context?, action: String?, intent: Intent?) {
        StringDecoder.decode("", "")
        if (StringDecoder.decode("", "") == action) {
            val stepListener = listener
            if (stepListener != null) {
                stepListener.onStepsUpdated(StepUtils.todaySteps, intent?.getBooleanExtra(StringDecoder.decode("", ""), false)?:false)
            }
        }
    }

}

/** The name the home page knows it by. */
typealias StepStatusFlagCoordinator = StepStatusMonitor

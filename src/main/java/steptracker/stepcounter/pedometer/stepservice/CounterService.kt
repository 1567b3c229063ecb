/*
 * Runs a foreground step counting service that reads the hardware step counter, the step detector,
 * a SettingActivity based counter or raw accelerometer peaks, and keeps the running day in a
 * StepRecord. Sensor callbacks build StepDetector.StepEvent objects. Events that arrive off the
 * thread that started the service are posted to the WeakHandler as message 257. processStepEvent
 * reconciles counter readings with the persisted hardSave baseline and filterSteps corrects
 * implausible durations. addStepsNow then goes through updateSteps into handleStepUpdate, which
 * folds steps into currentDay and decides when to persist through saveStepsAsync and
 * saveStepState, and reportSteps broadcasts the totals. Timers, logging, sensor registration and
 * configuration writes are routed as numbered messages through handleMessage, and a separate
 * main-looper handler re-arms the PKL alarm and job chains.
 */
package steptracker.stepcounter.pedometer.stepservice

import action.ActionNames
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import config.IntentNames
import app.records.Logger
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.log.FileLog
import data.HourEntry
import data.StepRecord
import data.WaterStore
import notification.StepNotificationBuilder
import org.json.JSONArray
import steptracker.stepcounter.pedometer.stepservice.AdManager
import app.stepcounter.utils.CachedFlag
import app.stepcounter.utils.SpeedTracker
import app.stepcounter.utils.MathUtils
import app.stepcounter.utils.RandomHolder
import app.stepcounter.utils.ServiceBinder
import app.stepcounter.utils.StepAverager
import app.stepcounter.utils.StepDetector
import app.stepcounter.utils.StepMetrics
import app.stepcounter.utils.StepUtils
import steptracker.stepcounter.pedometer.SettingActivity
import steptracker.stepcounter.pedometer.pkl.PKLAlarmHelper
import prefs.PrefsStore
import support.WeakHandler
import app.time.LazyUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
open class CounterService : Service(), SensorEventListener, WeakHandler.Callback {
    /**
     * Highest mode requested so far. onStartCommand only raises it. Only mode 2 performs counting
     * setup, and a mode 2 request arriving while the value is 1 restarts the service instead.
     */
    var runMode: Int = -1
    var handler: WeakHandler<CounterService>? = null
    /**
     * Step total of currentDay after the last handleStepUpdate. It is compared with
     * lastLoggedSteps to decide whether a delayed 261 update is needed.
     */
    var lastSteps: Int = -1
    var lastLoggedSteps: Int = -1
    var currentDay: StepRecord? = null
    /**
     * Soft-counted records collected while the screen is off in screenOffMode.
     * processScreenOffSteps merges them or discards them and then clears this field.
     */
    var screenOffRecord: AdManager? = null
    var initialized: Boolean = false
    var notificationEnabled: Boolean = true
    var forceSoftMode: Boolean = false
    /**
     * Time of the last completed database save. handleStepUpdate forces a save when it is more
     * than 5 minutes old or lies in another hour.
     */
    var lastStepTime: Long = System.currentTimeMillis()
    var needsRefresh: Boolean = false
    var started: Boolean = false
    var firstStart: Boolean = true
    var screenOffMode: Boolean = false
    var xiaomiMaxMode: Boolean = false
    /**
     * Null means unknown; updateWakeLocks then reads the value from PowerManager. The screen
     * receiver and the idle-mode receiver set or reset these fields.
     */
    var screenIdle: Boolean? = null
    var deviceIdle: Boolean? = null
    var previousIdle: Boolean? = null
    /**
     * Counts long wake lock acquisitions while the screen is off and is reset when the screen is
     * on. Above 9999 no further long lock is taken.
     */
    var loopCount: Int = 0
    var screenOffHandled: Boolean = false
    /**
     * Elapsed-realtime of the last sensor event. checkReRegisterListeners re-registers sensors
     * when it is older than 5 minutes.
     */
    var lastSensorTime: Long = 0L
    var lastSaveTime: Long = System.currentTimeMillis()
    /**
     * Goal shown in the notification. Non-positive configured values are replaced by 8000.
     */
    var dailyGoal: Int = 8000
    var aliveConnection: AliveConnection? = null
    var foregroundIntent: PendingIntent? = null
    var guideIntent: PendingIntent? = null
    var notificationChannel: NotificationChannel? = null
    /**
     * Swing threshold for the accelerometer peak detector. A lower value means smaller swings
     * count as steps.
     */
    var stepSensitivity: Float = 2.96f
    var sensitivityLevel: Int = 2
    /**
     * Copied into StepDetector.useCounterValue, which makes step counter events carry their
     * absolute reading.
     */
    val sensorEnabled: Boolean = true
    var sensorType: Int = 0
    /**
     * Serializes the background save threads so that database writes never overlap.
     */
    val lockObject = ByteArray(0)

    @Volatile
    var destroyed = false

    /**
     * Persisted hardware baseline: elapsed time, wall time and counter value at the last accepted
     * reading, plus the learned milliseconds per step. A value of -1 means not yet loaded;
     * loadSavedState fills these fields from preferences.
     */
    var hardSaveTime = -1L
    var hardSaveDateTime = -1L
    var hardSaveStep = -1
    var cacheSpeed = -1f

    /**
     * dropping and minusStep hold the state of a counter reading below the baseline. dropFast and
     * fastDropStep hold a rejected too-fast jump. The remaining four fields accumulate idle time
     * that filterSteps can spend on too-short durations.
     */
    var dropping = false
    var dropFast = false
    var fastDropStep = 0
    var minusStep = 0
    var accumulatedSteps = 0
    var lastDelta = 0
    var stableCount = 0
    var hasPositive = false

    /**
     * Guards the one-time mode 2 setup in onStartCommand.
     */
    var setupDone = false
    @JvmField
    var sensorProcessor: StepDetector? = null
    var speedStats: SpeedStats? = null
    var settingActivity: SettingActivity? = null
    /**
     * Thread that ran the setup. onSensorChanged processes events directly only on this thread and
     * posts them as message 257 otherwise.
     */
    var mainThread: Thread? = null

    /**
     * Bound to the main looper and independent of the WeakHandler, so the alive checks also work
     * in mode 1. Each message cancels the old chain for its type and arms a new one: 281 a 60 s
     * job of type 12, 280 a 30 minute alarm of type 11.
     */
    val mainHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.what
            val service = this@CounterService
            if (what == 281) {
                Log.e("PKLLog", "PKLService doCheckAliveFreq")
                service.mainHandler.removeMessages(281)
                PKLAlarmHelper.cancelAlarm(service, 12)
                PKLAlarmHelper.AlarmJobScheduler.scheduleJob(12, 60000L, service)
            } else if (what == 280) {
                Log.e("PKLLog", "PKLService doCheckAlive")
                service.mainHandler.removeMessages(280)
                PKLAlarmHelper.cancelAlarm(service, 11)
                PKLAlarmHelper.AlarmJobScheduler.scheduleAlarm(11, 1800000L, service)
            }
        }
    }

    /**
     * Receiver registered in message 278 and unregistered in onDestroy, after which it is set to
     * null.
     */
    var stepReceiver: StepReceiver? = StepReceiver()

    /**
     * Bookkeeping for the SettingActivity counter: cumulative steps taken since
     * bindSettingActivity, its start time and the time of the last accepted increase.
     */
    var type1Steps: Int = 0
    var type1StartTime: Long = 0L
    var type1LastTime: Long = 0L
    var lastLoggedTotal: Int = 0
    var lastScreenOffSteps: Int = 0

    @Volatile
    var saveThread: Thread? = null
    /**
     * Maps a day to the newest save thread for it. Older threads for the same day see they are no
     * longer mapped and exit without writing.
     */
    val saveThreads = ConcurrentHashMap<Long, Thread>()

    var notificationManager: NotificationManager? = null
    var foregroundShown: Boolean = false
    var lastSoftSaveTime: Long = 0L
    /**
     * logBuffer collects general log lines flushed by flushLog. logBufferPending collects
     * soft-step sample dumps written to data.log by message 274.
     */
    val logBuffer = StringBuilder(4096)
    val logBufferPending = StringBuilder(4096)
    var lastLogFlush: Long = 0L
    var lastLogTime: Long = 0L

    /**
     * Preferences are cached through a weak reference in the companion and rebuilt when collected.
     * They wrap the "service" preferences of the storage context from StepUtils in a PrefsStore.
     */
    fun getPrefs(): SharedPreferences {
        var preferences: SharedPreferences? = sPreferencesRef?.get()
        if (preferences == null) {
            val context = StepUtils.getStorageContext(this, "service")
            val store = PrefsStore(context.getSharedPreferences("service", 0), false)
            sPreferencesRef = WeakReference(store)
            preferences = store
        }
        return preferences
    }

    /**
     * Publishes the day totals. It consumes the one-shot day-change flag, keeps the foreground
     * notification current and sends the status broadcast. The notification service is only
     * started when more than 5 s have passed since StepUtils.lastServiceStartTime or when forced.
     */
    fun reportSteps(
        steps: Int,
        duration: Int,
        distance: Double,
        calorie: Double,
        force: Boolean
    ) {
        var safeDistance = distance
        var diffDay = false
        // handleStepUpdate sets this flag when it rolls to a new day. It is cleared here so that
        // exactly one broadcast reports the day change.
        if (getPrefs().getBoolean("step_date_changed", false)) {
            val editor = getPrefs().edit()
            editor.putBoolean("step_date_changed", false)
            editor.apply()
            diffDay = true
        }
        // Before message 272 has loaded today's record, a refresh is scheduled 1 s later instead
        // of touching the notification.
        if (!initialized) {
            scheduleUpdate(1000L)
        } else updateForeground(force)
        val refresh = needsRefresh
        // Infinite or NaN distances are sent as 0 so receivers never see them.
        if (safeDistance.isInfinite() || safeDistance.isNaN()) safeDistance = 0.0
        StepUtils.sendStatusBroadcast(
            this,
            steps,
            duration,
            safeDistance,
            calorie,
            force,
            diffDay,
            refresh
        )
        if (SystemClock.elapsedRealtime() > StepUtils.lastServiceStartTime + 5000L || force) {
            StepUtils.startNotificationService(this, steps, safeDistance, !force)
        }
        needsRefresh = false
    }

    /**
     * Adds a step delta through handleStepUpdate and then reports the new day totals. The fourth
     * value passed to reportSteps is the one returned by SpeedTracker.recordAndGetSpeed.
     */
    @Synchronized
    fun addSteps(delta: Int, timeSpan: Int) {
        if (!this.initialized && delta != 0) log("lost $delta steps when init")
        updateSteps(delta, timeSpan, false, false)
        val day = this.currentDay!!
        this.reportSteps(
            day.steps,
            day.durationSec,
            day.distance,
            SpeedTracker.recordAndGetSpeed(this, delta, timeSpan),
            false
        )
    }

    @Synchronized
    fun addStepsNow(delta: Int, timeSpan: Int) {
        // Drops a pending message 256, since this call already performs the same zero-delay
        // update.
        this.handler!!.removeMessages(256)
        this.addSteps(delta, timeSpan)
    }

    /**
     * Counts soft steps into screenOffRecord only. The day record stays untouched until
     * processScreenOffSteps merges the screen-off totals.
     */
    @Synchronized
    fun recordSoftSteps(delta: Int, timeSpan: Int) {
        val sm: AdManager? = this.screenOffRecord
        if (sm != null) {
            val time: Long = System.currentTimeMillis()
            // Each step pushes message 291 back by 3 s, so a zero-delta call runs about 3 s after
            // the last step and can persist the container.
            if (delta != 0) {
                sm.addSteps(this, time, delta, timeSpan)
                this.handler!!.removeMessages(291)
                this.handler!!.sendEmptyMessageDelayed(291, 3000L)
            }
            // The container is written at most every 3 s under "step_info_container". Message 278
            // restores it after a restart.
            if (time >= this.lastSoftSaveTime + 3000L) {
                this.lastSoftSaveTime = time
                getPrefs().edit().putString("step_info_container", sm.encode()).apply()
            }
        }
    }

    /**
     * Chooses between no wake lock, a 10 s short lock and an untimed long lock from device idle
     * mode, screen state and the sensor in use. The locks live in the companion, so they persist
     * across service instances.
     */
    fun updateWakeLocks() {
        var powerManager: PowerManager? = null
        val idle = deviceIdle
        val newDeviceIdle: Boolean
        // A null field is filled from PowerManager once. Later calls reuse the cached value until
        // a receiver resets it.
        if (idle == null) {
            powerManager = getSystemService(POWER_SERVICE) as PowerManager?
            if (powerManager != null) {
                val value = powerManager.isDeviceIdleMode
                deviceIdle = value
                newDeviceIdle = value
            } else {
                newDeviceIdle = false
            }
        } else {
            newDeviceIdle = idle
        }

        // Without a PowerManager the screen is assumed off. previousIdle starts as the opposite of
        // screenIdle.
        if (screenIdle == null) {
            if (powerManager == null) {
                powerManager = getSystemService(POWER_SERVICE) as PowerManager?
            }
            if (powerManager != null) {
                screenIdle = !powerManager.isInteractive
            }
            if (screenIdle == null) {
                screenIdle = true
            }
            if (previousIdle == null) {
                previousIdle = !screenIdle!!
            }
        }

        if (!screenIdle!!) {
            loopCount = 0
        }

        // the long wake lock is only needed while the screen is off and the hardware counter can't be trusted alone
        var requireScreenWake = !(sensorType == 19 && (!screenOffMode || !screenIdle!!))
        // Even when the long lock would otherwise be required, a screen that is on never needs it.
        if (requireScreenWake && !screenIdle!!) {
            requireScreenWake = false
        }

        // With the step counter, outside screenOffMode and with the screen off, requireScreenWake
        // ends up false, so the long lock is released and only a 10 s short lock is held. With the
        // accelerometer and the screen off the long lock is kept. Device idle mode releases both
        // paths' long lock and takes no short lock.
        if (!requireScreenWake || newDeviceIdle) {
            try {
                val wl = sWakeLockLong
                if (wl != null && wl.isHeld) {
                    sWakeLockLong!!.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!newDeviceIdle) {
                try {
                    val shortLock = sWakeLockShort
                    if (shortLock == null || !shortLock.isHeld) {
                        if (powerManager == null) {
                            powerManager = getSystemService(POWER_SERVICE) as PowerManager?
                        }
                        if (powerManager != null) {
                            val lock = powerManager.newWakeLock(
                                PowerManager.PARTIAL_WAKE_LOCK,
                                "CounterService:WakeShort"
                            )
                            sWakeLockShort = lock
                            lock.acquire(10000L)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return
        }

        try {
            val wl = sWakeLockLong
            if (wl == null || !wl.isHeld) {
                previousIdle!!
                previousIdle = screenIdle

                // After more than 9999 screen-off acquisitions no new long lock is taken until the
                // screen turns on and resets loopCount.
                if (loopCount > 9999) {
                    return
                }

                if (powerManager == null) {
                    powerManager = getSystemService(POWER_SERVICE) as PowerManager?
                }

                if (powerManager != null) {
                    val lock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK,
                        "CounterService:WakeLong"
                    )
                    sWakeLockLong = lock
                    lock.acquire()
                    if (screenIdle!!) {
                        loopCount++
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies a configuration bundle: body metrics and goal, notification setting, sensitivity,
     * and the forced soft mode. Returns false for a null intent or missing extras, which
     * onStartCommand uses to fall back to the stored preferences.
     */
    fun applyConfig(intent: Intent?, allowNotify: Boolean): Boolean {
        var applied = false
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                val length = extras.getFloat("key_step_stride")
                val duration = extras.getFloat("key_step_duration")
                val newWeight = extras.getFloat("key_weight")
                val dataTs = extras.getLong("bundle_key_weight_ts", -1L)
                // A missing key falls back to StepUtils.getGoal, and a zero or negative result to
                // 8000.
                this.dailyGoal = extras.getInt("key_goal", StepUtils.getGoal(this))
                if (this.dailyGoal <= 0) {
                    this.dailyGoal = 8000
                }

                StepMetrics.getInstance(this)
                StepMetrics.stepLength = length
                StepMetrics.stepDuration = duration
                StepMetrics.weightKg = newWeight

                val record = this.currentDay
                if (record != null) {
                    for (hourKey in record.entries.keys) {
                        val hourEntry = record.entries[hourKey]!!
                        // Hours that are not locked, or that have no distance yet, are recomputed
                        // with the new stride, duration and weight. Locked hours with a distance
                        // keep their stored metrics.
                        val needsRecalc = !hourEntry.locked || hourEntry.distance == 0.0
                        if (needsRecalc) {
                            StepMetrics.getInstance(this)
                            val metric = StepMetrics.compute(
                                hourEntry.steps,
                                (hourEntry.durationMs / 1000L).toInt()
                            )
                            hourEntry.distance = metric.distance
                            hourEntry.speed = metric.speed
                            hourEntry.calories = metric.calories
                        }
                    }

                    record.recalculate()
                    // A positive timestamp updates resetTime and weight. 0 updates only the
                    // weight, and the -1 default for a missing key leaves both unchanged.
                    if (dataTs > 0L) {
                        val day = this.currentDay!!
                        day.resetTime = dataTs
                        day.weight = newWeight
                    } else if (dataTs == 0L) {
                        val day = this.currentDay!!
                        day.resetTime = day.resetTime
                        day.weight = newWeight
                    }
                }

                val prevNotify = notificationEnabled
                notificationEnabled = extras.getBoolean("key_notification")
                // From API 25 the notification cannot be turned off here, so a change only matters
                // on older versions.
                if (!notificationEnabled && Build.VERSION.SDK_INT >= 25) {
                    notificationEnabled = true
                }
                if (notificationEnabled != prevNotify) {
                    if (!initialized) scheduleUpdate(1000L) else updateForeground(true)
                }

                val newSensitivity = extras.getInt("key_sensitivity_new")
                val current = stepSensitivity
                var sensitivity = current
                // Levels 1 to 5 map to thresholds 15, 10, 6.66, 2.96 and 1.1, so a higher level
                // accepts smaller swings. Any other value keeps the current threshold.
                when (newSensitivity) {
                    1 -> sensitivity = 15f
                    2 -> sensitivity = 10f
                    3 -> sensitivity = 6.66f
                    4 -> sensitivity = 2.96f
                    5 -> sensitivity = 1.1f
                }
                val activity = settingActivity
                // When the SettingActivity counter is active, a level change restarts it with
                // level - 1 as its interval and the accelerometer threshold is left unchanged.
                if (activity != null) {
                    if (sensitivityLevel != newSensitivity) {
                        sensitivityLevel = newSensitivity
                        activity.stop()
                        bindSettingActivity(activity, sensitivityLevel - 1)
                    }
                } else if (sensitivity != current) {
                    stepSensitivity = sensitivity
                }

                val processor = getSensorProcessor()
                val threshold = stepSensitivity
                processor.threshold = threshold
                // A threshold change marks the StepAverager statistics dirty and remembers the old
                // value, so the next sensor event closes the current segment under the old
                // sensitivity.
                val prevSensitivity = StepAverager.sensitivity
                if (prevSensitivity != threshold) {
                    StepAverager.dirty = true
                    StepAverager.previousSensitivity = prevSensitivity
                    StepAverager.sensitivity = threshold
                }

                extras.getInt("key_save_power")
                val newForceSoft = extras.getBoolean("key_force_use_soft", false)
                if (newForceSoft != forceSoftMode) {
                    forceSoftMode = newForceSoft
                    // Switching to forced soft mode while a hardware sensor is registered stores
                    // Long.MAX_VALUE as the saved time. The next counter reading then fails the
                    // elapsed-time check and only resets the baseline instead of counting the gap.
                    if (sensorType > 0 && newForceSoft) {
                        val editor = getPrefs().edit()
                        editor.putLong("hard_save_time", Long.MAX_VALUE)
                        editor.apply()
                    }
                    // Sensors are re-registered through message 278 with false, which skips
                    // restoring the screen-off container and registering the receiver again.
                    unregisterSensors()
                    Message.obtain(handler, 278, false).sendToTarget()
                }

                // Message 288 writes the changed values to preferences on the handler, so a later
                // restart with a null intent can rebuild them.
                if (allowNotify) {
                    Message.obtain(handler, 288, extras).sendToTarget()
                }

                applied = true
            }
        }
        return applied
    }

    /**
     * At most one refresh (message 256) is pending. A shorter delay does not replace one that is
     * already queued.
     */
    fun scheduleUpdate(delayMs: Long) {
        if (!handler!!.hasMessages(256)) {
            handler!!.sendEmptyMessageDelayed(256, delayMs)
        }
    }

    /**
     * Prefixes the line with MathUtils.tag() and hands it to the handler as message 273, so
     * buffering and flushing happen in handleMessage. Null or empty messages are ignored.
     */
    @Synchronized
    fun log(message: String?) {
        if (message != null && message.length != 0) {
            MathUtils.instance()
            val msg = MathUtils.tag() + "->" + message
            Message.obtain(handler, 273, msg).sendToTarget()
        }
    }

    fun updateForeground(force: Boolean) {
        // Below API 26 with notifications disabled, the service binds NotificationKillerService
        // through AliveConnection, which performs the foreground start. Any earlier binding is
        // removed first so only one connection is active.
        if (!notificationEnabled && Build.VERSION.SDK_INT < 26) {
            if (foregroundShown && !force) {
                return
            }

            if (aliveConnection == null) {
                aliveConnection = AliveConnection()
            }

            try {
                unbindService(aliveConnection!!)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            try {
                bindService(
                    Intent(this, NotificationKillerService::class.java),
                    aliveConnection!!,
                    BIND_AUTO_CREATE
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else {
            // Otherwise the notification is rebuilt and started in the foreground directly. Any
            // queued 297 would post an older notification, so it is dropped first.
            val builtNotification = buildNotification()

            handler!!.removeMessages(297)
            startForegroundNotification(builtNotification)
            foregroundShown = true
        }
    }

    /**
     * Adds a delta to the day record and decides how to persist it. A save is forced on an hour
     * change or after 5 minutes without one, and on a day change the record for today is loaded or
     * created. The preference snapshot is throttled to one per 5 s, and a delayed 261 follows when
     * the logged total is behind. Returns the record that should become currentDay.
     */
    fun handleStepUpdate(
        forceSave: Boolean,
        input: StepRecord,
        delta: Int,
        timeSpan: Int,
        fromSoft: Boolean
    ): StepRecord {
        var output = input
        var force = forceSave
        val currentTime = System.currentTimeMillis()
        // The boolean returned by StepRecord.addSteps decides between the same-day branch and the
        // day-change branch below.
        val sameDay = input.addSteps(this, currentTime, delta, timeSpan)
        val statusMessage = input.status
        input.status = null
        log(statusMessage)
        // Example: with the last save at 10:58 and now 11:01, the hours differ and the save is
        // forced. With the last save at 10:50 and now 10:56, more than 300000 ms have passed and
        // it is forced as well.
        if (!force) {
            if (this.lastStepTime + 300000L >= currentTime) {
                val now = Calendar.getInstance()
                now.timeInMillis = currentTime
                val currentHour = now.get(Calendar.HOUR_OF_DAY)
                val last = Calendar.getInstance()
                last.timeInMillis = this.lastStepTime
                if (currentHour != last.get(Calendar.HOUR_OF_DAY)) {
                    force = true
                }
            } else {
                force = true
            }
        }

        // Soft updates never write to the database in this method. They only update the record and
        // the preference snapshot.
        if (sameDay && !fromSoft) {
            if (force) {
                saveStepsAsync(input, true, false)
                log("save to db forced " + input.steps)
                lastLoggedSteps = input.steps
                this.handler!!.removeMessages(261)
            }
        } else {
            // The record for the new day is loaded from Logger or created empty. lastLoggedSteps
            // restarts from its stored total.
            val lastDay = Logger.load(this, LazyUtils.dayStart(currentTime))
            output = lastDay ?: StepRecord(currentTime)
            lastLoggedSteps = output.steps

            if (!fromSoft) {
                output.addSteps(this, currentTime, delta, timeSpan)
                saveStepsAsync(input, true, false)
                log("save to db for diff day " + input.steps)

                // Picked up once by reportSteps, which tells receivers that the day changed.
                val editor = getPrefs().edit()
                editor.putBoolean("step_date_changed", true)
                editor.apply()

                if (force) {
                    saveStepsAsync(output, true, false)
                    log("save to db forced after diff day " + output.steps)
                    lastLoggedSteps = output.steps
                }
            }

            this.handler!!.removeMessages(261)
        }

        val timeDiff = currentTime - lastSaveTime
        if (sameDay) {
            // Within the same day, a zero delta or a save less than 5 s ago, without force, defers
            // the snapshot. For example, a save 2 s ago with a new step queues message 294 in 3 s.
            if ((delta == 0 || Math.abs(timeDiff) <= 5000L) && !force) {
                if (delta != 0) {
                    val hasPending = this.handler!!.hasMessages(294)
                    if (!hasPending) {
                        val spread = if (timeDiff > 0L && timeDiff < 5000L) {
                            5000L - timeDiff
                        } else {
                            5000L
                        }
                        this.handler!!.sendEmptyMessageDelayed(294, spread)
                    }
                }
            } else {
                this.saveStepState(output)
            }
        } else {
            this.saveStepState(output)
        }

        lastSteps = output.steps

        // If the stored total is behind and no 261 is queued, an update runs in 10 s so the
        // database catches up after a burst.
        if (!this.handler!!.hasMessages(261) && lastLoggedSteps != lastSteps) {
            val msg = Message.obtain()
            msg.what = 261
            msg.arg1 = lastSteps
            this.handler!!.sendMessageDelayed(msg, 10000L)
        }

        return output
    }

    /**
     * Reconciles soft steps counted while the screen was off with the hardware count for the same
     * period. If the hardware count is lower, the soft records are merged into stored days and
     * currentDay becomes today's merged record, and true is returned so callers skip the hardware
     * delta. Otherwise the soft records are discarded. Either way the container is cleared and
     * marked handled.
     */
    fun processScreenOffSteps(counterSteps: Int): Boolean {
        val refreshRequired: Boolean
        val recordBundle = this.screenOffRecord
        if (recordBundle != null) {
            var softSteps = 0
            for (record in recordBundle.records) {
                softSteps += record.steps
            }
            log("processScreenOffSteps soft step $softSteps, hard $counterSteps, now ${this.currentDay!!.steps}")
            // Example: 120 soft steps against 80 hardware steps merges the soft records and the 80
            // are not added. 80 soft against 120 hardware discards the soft records and the caller
            // adds the 120. A call with 0 merges whenever any soft steps exist.
            if (counterSteps < softSteps) {
                val container = this.screenOffRecord!!
                val current = this.currentDay!!
                val now = System.currentTimeMillis()
                val today = LazyUtils.dayStart(now)
                var todayRecord: StepRecord? = null
                for (softRecord in container.records) {
                    var merged = softRecord
                    val day = softRecord.day
                    // Records for other days are loaded from Logger. Today's is the in-memory
                    // currentDay, so the merge changes it in place.
                    val stored = if (day != current.day) Logger.load(this, day) else current
                    if (stored != null) {
                        if (stored.day == softRecord.day) {
                            // move the soft counted hours into the stored record
                            for (hour in softRecord.entries.keys) {
                                val softEntry = softRecord.entries[hour]!!
                                var entry = stored.entries[hour]
                                if (entry == null) {
                                    entry = HourEntry(hour)
                                    stored.entries[hour] = entry
                                }
                                // Each hour is rebuilt by zeroing the entry and re-adding the
                                // combined steps and duration through addSteps, so derived metrics
                                // are recomputed for the total.
                                val steps = entry.steps + softEntry.steps
                                val ms = (entry.durationMs + softEntry.durationMs).toInt()
                                entry.steps = 0
                                entry.durationMs = 0L
                                entry.addSteps(this, steps, ms)
                            }
                        }
                        merged = stored
                    }
                    Logger.save(this, merged)
                    if (today == merged.day) {
                        todayRecord = merged
                    }
                }
                // If no soft record was for today, currentDay is replaced by today's stored record
                // or a fresh one.
                if (todayRecord == null) {
                    todayRecord = Logger.load(this, today)
                    if (todayRecord == null) {
                        todayRecord = StepRecord(now)
                    }
                }
                this.currentDay = todayRecord
                scheduleUpdate(0L)
                refreshRequired = true
            } else {
                refreshRequired = false
            }
            // The persisted container is removed so a restart does not merge it again.
            getPrefs().edit().remove("step_info_container").apply()
        } else {
            refreshRequired = false
        }
        screenOffHandled = true
        screenOffRecord = null
        return refreshRequired
    }

    override fun onCreate() {
        super.onCreate()
        Log.e("PKLLog", "PKLService onCreate")
        // The first onStartCommand after creation arms both alive checks even without a custom
        // action.
        firstStart = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val result = super.onStartCommand(intent, flags, startId)
        // A null intent means the system restarted the service, which is treated as mode 1. An
        // explicit start without the extra counts as mode 2.
        val serviceMode = if (intent != null) {
            intent.getIntExtra("CounterServiceModeKey", 2)
        } else {
            1
        }
        val mainHandler = this.mainHandler
        // A mode 2 request for an instance that started in mode 1 posts a RestartTask that starts
        // the service again in mode 2, and this instance stops itself.
        if (serviceMode == 2 && this.runMode == 1) {
            val appContext = this.applicationContext
            if (appContext != null) {
                mainHandler.post(RestartTask(appContext))
            }
            this.stopSelf()
            return result
        }

        if (serviceMode > this.runMode) {
            this.runMode = serviceMode
        }
        Log.e("PKLLog", "PKLService onStartCommand")

        var isAliveChecking = false
        var isAliveCheckingFreq = false

        // The custom action comes from startCounterService. PKLReceiver passes its repeat key
        // through it so the matching alive check is armed again.
        val action = intent?.getStringExtra("pkl_bundle_key_custom_action")
        if (action != null) {
            if ("bundle_value_alive_alarm" == action) {
                isAliveChecking = true
            } else if ("bundle_value_alive_alarm_freq" == action) {
                isAliveCheckingFreq = true
            }
        }

        // Messages 280 and 281 re-arm the 30 minute alarm chain and the 60 s job chain. The
        // hasMessages checks prevent duplicate re-arming when starts arrive quickly.
        if (isAliveChecking || this.firstStart) {
            Log.e("PKLLog", "PKLService delayCheckAlive")
            if (!mainHandler.hasMessages(280)) {
                mainHandler.sendEmptyMessageDelayed(280, 100L)
            }
        }

        if (isAliveCheckingFreq || this.firstStart) {
            Log.e("PKLLog", "PKLService delayCheckAliveFreq")
            if (!mainHandler.hasMessages(281)) {
                mainHandler.sendEmptyMessageDelayed(281, 200L)
            }
        }

        // Cleared here, before the checks below that read firstStart, so those checks in effect
        // depend only on the intent.
        this.firstStart = false

        try {
            if (this.runMode == 1 && Build.VERSION.SDK_INT >= 26) {
                this.ensureNotificationChannel()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Modes other than 2 stop here, after the alive checks and the notification channel.
        if (this.runMode != 2) {
            return result
        }

        // One-time setup on the first mode 2 start. Message 272 loads today's record, 278 with
        // true registers the sensors, the receiver and the screen-off state, and from API 26 a
        // 0-step foreground notification is shown at once.
        if (!this.setupDone) {
            this.handler = WeakHandler(this)
            this.mainThread = Thread.currentThread()
            this.currentDay = StepRecord(System.currentTimeMillis())
            this.handler!!.sendEmptyMessage(272)

            SpeedTracker.samples.clear()
            SpeedTracker.lastSpeed = 0.0

            Message.obtain(handler, 278, true).sendToTarget()

            if (Build.VERSION.SDK_INT >= 26) {
                this.ensureNotificationChannel()
                this.startForegroundNotification(buildStepNotification(this, 0, 0, null))
            }

            if (!this.handler!!.hasMessages(279)) {
                val msg = Message.obtain()
                msg.what = 279
                this.handler!!.sendMessageDelayed(msg, 20L)
            }

            this.started = true
            this.setupDone = true
        }

        log("onStart CounterService")

        // From API 26 a system restart with a null intent shows the notification again, forcing
        // notifications on.
        if (!this.firstStart && intent == null && Build.VERSION.SDK_INT >= 26) {
            this.notificationEnabled = true
            this.updateForeground(true)
        }

        // applyConfig returns false for a null intent, so a system restart rebuilds the
        // configuration from preferences, with defaults stride 68, duration 1, weight 70,
        // notifications on and sensitivity 2.
        if ((this.firstStart || intent == null)
            && !this.applyConfig(intent, true)
        ) {
            val config = Intent()
            val prefs = this.getPrefs()

            config.putExtra("key_step_stride", prefs.getFloat("key_step_stride", 68f))
            config.putExtra("key_step_duration", prefs.getFloat("key_step_duration", 1f))
            config.putExtra("key_weight", prefs.getFloat("key_weight", 70f))
            config.putExtra("key_notification", prefs.getBoolean("key_notification", true))
            config.putExtra("key_sensitivity_new", prefs.getInt("key_sensitivity_new", 2))

            // The power state is computed once per process: 2 when the device reports a step
            // counter feature, otherwise 0.
            if (StepUtils.savePowerState < 0) {
                StepUtils.savePowerState =
                    if (!packageManager.hasSystemFeature("android.hardware.sensor.stepcounter")) 0 else 2
            }

            config.putExtra("key_save_power", prefs.getInt("key_save_power", StepUtils.savePowerState))

            this.applyConfig(config, false)
        }

        if (intent != null) {
            // An intent without the key falls back to StepUtils.getGoal.
            this.dailyGoal = intent.getIntExtra("key_goal", StepUtils.getGoal(this))
        }

        this.firstStart = false
        // Every start refreshes the wake locks, queues an immediate totals update and re-registers
        // sensors when they have been silent for over 5 minutes.
        this.updateWakeLocks()
        this.scheduleUpdate(0L)
        this.checkReRegisterListeners()

        return result
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        log("onAccuracyChanged " + sensor.type + ", " + accuracy)
        sensor.type
    }

    /**
     * Turns sensor events into StepEvents. In soft mode accelerometer readings pass through a peak
     * detector that emits one step per qualifying swing. Otherwise step counter and step detector
     * events give deltas or absolute counter values. Events with a positive delta or a counter
     * value are processed directly on mainThread and posted as message 257 from any other thread.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val sensor = event.sensor
        val processor = this.getSensorProcessor()
        this.sensorProcessor = processor
        var step: StepDetector.StepEvent? = null

        if (processor.softMode) {
            if (sensor.type == 1) {
                // Sensor timestamps are nanoseconds, so dividing by 1000000 gives milliseconds.
                val timeMs = event.timestamp / 1000000L
                if (processor.lastTimestamp < 0L) {
                    processor.lastTimestamp = timeMs
                }

                // Each of the three axes is scaled by scale[1] plus offset and the results are
                // averaged into one magnitude.
                var fused = 0.0f
                for (i in 0 until 3) {
                    val offset = processor.offset
                    fused += event.values[i] * processor.scale[1] + offset
                }
                val average = fused / 3.0f

                // slope is the sign of the change from the previous average, or 0 when it is
                // equal.
                val baseline = processor.lastValue[0]
                val slope = if (average > baseline) {
                    1.0f
                } else if (average < baseline) {
                    -1.0f
                } else 0.0f

                // a change of direction marks a peak or a trough
                if (slope == -processor.lastDirection[0]) {
                    // A reversal to rising means the previous value was a trough (index 0), and a
                    // reversal to falling means it was a peak (index 1). The previous value is
                    // stored as that extreme.
                    val trough = if (slope > 0.0f) 0 else 1
                    processor.extremes[trough][0] = baseline

                    if (processor.window == null) {
                        processor.window = StepDetector.SampleWindow()
                    }

                    val win = processor.window!!
                    val reading = StepDetector.Sample(processor.lastValue[0], trough, timeMs)
                    val samples = win.samples
                    // The window keeps the newest samples: at most 32, and none more than 1500 ms
                    // older than the newest. Example: 33 recent samples drop only the oldest one.
                    // A sample 1600 ms old is removed regardless of the count. startTime ends at
                    // the oldest kept sample.
                    samples.addLast(reading)
                    var excess = samples.size - 32
                    val iterator = samples.iterator()
                    while (iterator.hasNext()) {
                        val windowStart = iterator.next().time
                        win.startTime = windowStart
                        if (reading.time - windowStart <= 1500L) {
                            val remaining = excess - 1
                            if (excess <= 0) {
                                break
                            }
                            excess = remaining
                        }
                        iterator.remove()
                    }

                    // swing is the height between the latest extreme and the opposite one, e.g. a
                    // trough at 8.5 after a peak at 11.5 gives 3.0.
                    val extremes = processor.extremes
                    val swing = Math.abs(extremes[trough][0] - extremes[1 - trough][0])
                    val elapsedNow = SystemClock.elapsedRealtime()
                    val recent = StepAverager.current
                    // A segment older than 3 s, or a missing one, is replaced by a new segment. A
                    // gap of more than 3 s after the last stored segment also marks the statistics
                    // dirty.
                    if (recent == null || recent.startTime == 0L || elapsedNow > recent.startTime + 3000L) {
                        val segment = StepAverager.StepSegment()
                        StepAverager.current = segment
                        segment.startTime = elapsedNow
                        val last = StepAverager.segments.peekLast()
                        if (last != null && StepAverager.current!!.startTime - last.startTime > 3000L) {
                            StepAverager.dirty = true
                        }
                    }

                    val stats = StepAverager.current!!
                    stats.swing = swing
                    // Swings at or below the threshold only feed the low averages. Larger swings
                    // must also exceed two thirds of the previous swing, else they count as
                    // irregular.
                    if (swing > processor.threshold) {
                        if (swing > processor.lastSwing[0] * 2.0f / 3.0f) {
                            val now = System.currentTimeMillis()
                            processor.peakCount++
                            val sinceLast = now - processor.lastPeakTime
                            // More than 3 s since the last counted peak restarts peak counting and
                            // opens a new segment. In that case the last value, direction and
                            // swing are left unchanged.
                            if (sinceLast > 3000L) {
                                processor.peakCount = 0
                                processor.lastPeakTime = System.currentTimeMillis()
                                StepAverager.dirty = true
                                StepAverager.current = StepAverager.StepSegment()
                            } else {
                                // Under 100 ms since the last peak counts as sampling too fast and
                                // restarts peakCount. From 100 to 300 ms feeds the fast averages.
                                // Over 300 ms may be a step.
                                if (sinceLast < 100L) {
                                    StepAverager.current!!.fastSampleCount++
                                    processor.peakCount = 0
                                }
                                if (sinceLast > 300L) {
                                    // A swing of at least threshold + 5 counts as over-range and
                                    // is not a step. Below that, a step is emitted only after more
                                    // than 3 qualifying peaks.
                                    if (swing < processor.threshold + 5.0f) {
                                        if (processor.peakCount > 3) {
                                            processor.lastPeakTime = System.currentTimeMillis()
                                            val stepMs = synchronized(processor) {
                                                // The interval since the last counted step is
                                                // trusted only between 100 and 1500 ms. Longer or
                                                // shorter intervals are counted as missed steps.
                                                // When a valid interval arrives, each missed step is
                                                // credited with the same interval.
                                                val interval = timeMs - processor.lastTimestamp
                                                if (interval > 0L && interval <= 1500 && interval >= 100) {
                                                    processor.pendingMs += interval
                                                    val pending = processor.pendingMs
                                                    val missed = processor.missedCount
                                                    if (missed > 0) {
                                                        // Example: 2 missed steps and a 500 ms interval give
                                                        // pendingMs of 500 × 2 + 500 = 1500, which becomes
                                                        // the step's duration and is then reset to 0.
                                                        processor.pendingMs = interval / 1 * missed + pending
                                                        processor.missedCount = 0
                                                    }
                                                } else {
                                                    processor.missedCount++
                                                }
                                                processor.lastTimestamp = timeMs
                                                val pending = processor.pendingMs
                                                if (pending > 0L) {
                                                    processor.pendingMs = 0L
                                                }
                                                pending.toInt()
                                            }
                                            val created = StepDetector.StepEvent()
                                            created.delta = 1
                                            created.durationMs = stepMs
                                            step = created
                                            val segment = StepAverager.current!!
                                            val count = segment.stepCount
                                            // Running mean of swings per segment: a mean of 4.0
                                            // over 3 steps plus a swing of 6.0 gives (12 + 6) / 4
                                            // = 4.5.
                                            val total = segment.stepAvg * count + segment.swing
                                            val newCount = count + 1
                                            segment.stepAvg = total / newCount
                                            segment.stepCount = newCount
                                            segment.durationMs = stepMs
                                            segment.steps = 1
                                            val segments = StepAverager.segments
                                            segments.addLast(segment)
                                            // Above 50 stored segments
                                            // StepAverager.mergeRecent(10) is called. A first
                                            // segment covering more than an hour marks the
                                            // statistics dirty.
                                            if (segments.size > 50) {
                                                StepAverager.mergeRecent(10)
                                                val first = segments.peek()
                                                if (first != null && first.durationMs > 3600000) {
                                                    StepAverager.dirty = true
                                                }
                                            }
                                            StepAverager.current = StepAverager.StepSegment()
                                        } else {
                                            val segment = StepAverager.current!!
                                            val count = segment.stepCount
                                            val total = segment.stepAvg * count + segment.swing
                                            val newCount = count + 1
                                            segment.stepAvg = total / newCount
                                            segment.stepCount = newCount
                                            segment.incompleteCount++
                                        }
                                    } else {
                                        val segment = StepAverager.current!!
                                        val count = segment.overCount
                                        val total = segment.overAvg * count + segment.swing
                                        val newCount = count + 1
                                        segment.overAvg = total / newCount
                                        segment.overCount = newCount
                                    }
                                } else {
                                    val segment = StepAverager.current!!
                                    val count = segment.fastCount
                                    val total = segment.fastAvg * count + segment.swing
                                    val newCount = count + 1
                                    segment.fastAvg = total / newCount
                                    segment.fastCount = newCount
                                }
                                // The detector state advances only on the paths that classify the
                                // swing, so the next reversal is measured from this value.
                                processor.lastSwing[0] = swing
                                processor.lastDirection[0] = slope
                                processor.lastValue[0] = average
                            }
                        } else {
                            val count = stats.irregularCount
                            val total = count * stats.irregularAvg + swing
                            val newCount = count + 1
                            stats.irregularAvg = total / newCount
                            stats.irregularCount = newCount
                            processor.lastSwing[0] = swing
                            processor.lastDirection[0] = slope
                            processor.lastValue[0] = average
                        }
                    } else {
                        val avg = stats.lowAvg
                        val count = stats.lowCount
                        val newCount = count + 1
                        stats.lowAvg = (avg * count + swing) / newCount
                        stats.lowCount = newCount
                        processor.lastSwing[0] = swing
                        processor.lastDirection[0] = slope
                        processor.lastValue[0] = average
                    }
                } else {
                    // Without a reversal only the direction and value advance. No extreme, window
                    // sample or statistic is recorded.
                    processor.lastDirection[0] = slope
                    processor.lastValue[0] = average
                }
            }

            // Each soft step dumps the current window as (value,type,ms from window start) entries
            // to the pending data log (message 274) and starts a fresh window.
            val detected = step
            if (detected != null) {
                log("Soft Step:" + detected.delta)
                val processor2 = this.sensorProcessor!!
                val win = processor2.window
                val inner: String
                if (win != null) {
                    val builder = StringBuilder(512)
                    try {
                        for (sample in win.samples) {
                            val pendingStart = win.startTime
                            builder.append(
                                String.format(
                                    Locale.ENGLISH,
                                    "(%.1f,%d,%d)",
                                    sample.value,
                                    sample.type,
                                    sample.time - pendingStart
                                )
                            )
                            builder.append(",")
                        }
                        if (builder.isNotEmpty()) {
                            builder.setLength(builder.length - 1)
                        }
                    } catch (ignored: Exception) {
                    }
                    inner = builder.toString()
                    processor2.window = null
                } else {
                    inner = ""
                }
                MathUtils.instance()
                val text = MathUtils.tag() + "->" + inner
                Message.obtain(handler, 274, text).sendToTarget()
            }

            // Dirty statistics close the oldest segment: it is stamped with the sensitivity it was
            // collected under, and the current sensitivity becomes the new baseline.
            if (StepAverager.dirty) {
                StepAverager.mergeRecent(1)
                val segment = StepAverager.segments.poll()
                if (segment != null) {
                    segment.sensitivity = StepAverager.previousSensitivity
                }
                StepAverager.previousSensitivity = StepAverager.sensitivity
                StepAverager.dirty = false

                if (segment != null) {
                    val baseTag = segment.toString()
                    val count = segment.steps
                    // Segments with more than 10 steps get a diagnostic label from the first
                    // matching rule, checked in this order: low swings, fast peaks, incomplete,
                    // irregular, over-range, then fast sampling. Segments with 1 to 10 steps are
                    // logged without a label.
                    val tag = if (count > 10) {
                        if (segment.lowAvg < 1.5f || segment.lowCount > segment.stepCount * 10) {
                            "dong zuo guo xiao guo duo"
                        } else if (segment.fastCount > count && segment.fastCount < count * 2) {
                            "dong zuo jiao kuai"
                        } else if (segment.incompleteCount * 9 > count) {
                            "bu zi bu wan zheng"
                        } else if (segment.irregularCount * 9 > count) {
                            "dong zuo bu gui lv"
                        } else if (segment.overCount * 3 > count) {
                            "chao chu min gan du "
                        } else if (segment.fastSampleCount * 9 > count) {
                            "cai yang guo kuai"
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }

                    if (count > 0) {
                        log("$tag,$baseTag")
                    }
                }
            }
        } else {
            if (sensor.type == 19 || sensor.type == 18) {
                // dtSinceLast is wall-clock time between hardware events. dt is the sensor's own
                // time between them and becomes the event duration.
                val dtSinceLast = System.currentTimeMillis() - processor.lastHardTime
                processor.lastHardTime = System.currentTimeMillis()

                val timeMs = event.timestamp / 1000000L
                if (processor.lastTimestamp < 0L) {
                    processor.lastTimestamp = timeMs
                }
                val dt = timeMs - processor.lastTimestamp
                processor.lastTimestamp = timeMs

                val rec = StepDetector.StepEvent()
                rec.durationMs = dt.toInt()

                // For the step counter the delta is the change from the previous reading, so the
                // first reading in a process gives 0. The absolute reading is kept as counter when
                // useCounterValue is set.
                if (sensor.type == 19) {
                    if (processor.lastCounter == -1) {
                        processor.lastCounter = event.values[0].toInt()
                    }
                    val reading = event.values[0].toInt()
                    rec.delta = reading - processor.lastCounter
                    processor.lastCounter = reading
                    if (processor.useCounterValue) {
                        rec.counter = reading
                    }
                } else {
                    // A detector event yields the size of its values array as the delta.
                    rec.delta = event.values.size
                }

                // Events without a counter value get a delta from the gap: over 4 s gives 10, over
                // 1.5 s gives 7, otherwise 1.
                if (rec.counter < 0) {
                    if (dtSinceLast > 4000L) {
                        rec.delta = 10
                    } else {
                        rec.delta = if (dtSinceLast > 1500L) 7 else 1
                        processor.lastHardTime = System.currentTimeMillis()
                    }
                }
                step = rec
            }

            val detected = step
            if (detected != null) {
                val type = event.sensor.type
                val real = if (type != 18) {
                    if (type != 19) -1 else event.values[0].toInt()
                } else {
                    event.values.size
                }
                log("Hard Step:" + detected.delta + " real:" + real + " stamp " + event.timestamp / 1000000L)
            }
        }

        val detected = step
        // Zero-delta counter readings still pass, so processStepEvent can advance its baseline and
        // idle bookkeeping.
        if (detected != null && (detected.delta > 0 || detected.counter >= 0)) {
            val thread = Thread.currentThread()
            if (this.mainThread !== thread) {
                Message.obtain(this.handler, 257, detected).sendToTarget()
            } else {
                this.processStepEvent(detected)
            }
        }

        // Set on every event, so checkReRegisterListeners only acts after a real 5 minute silence.
        this.lastSensorTime = SystemClock.elapsedRealtime()
    }

    /**
     * Converts a StepEvent into steps for the day. Events without a counter value are added
     * directly. Counter readings are compared with the saved baseline, rejected or resynchronised
     * when they move backwards or too fast, and checked by filterSteps. The result code drives the
     * drop states: -2 for a rejected fast jump, -1 for a backwards reading, otherwise the number
     * of steps added.
     */
    fun processStepEvent(detected: StepDetector.StepEvent) {
        this.loadSavedState()

        val counter = detected.counter
        // Detector and soft events carry no counter (negative) and bypass the baseline logic.
        if (counter < 0) {
            this.addStepsNow(detected.delta, detected.durationMs)
            return
        }

        val normalizedStep = detected.durationMs
        val fast = dropFast

        // collect the idle time between hardware events so that it can be used to fill too short durations
        if (!fast && !dropping) {
            val delta = detected.delta
            // A zero-delta reading at the baseline after positive steps restarts the buffer with
            // this event's duration. Positive deltas add to a non-empty buffer until more than 5
            // consecutive ones clear it. Other zero-delta readings keep adding idle time.
            if (delta == 0 && counter == hardSaveStep && hasPositive) {
                accumulatedSteps = normalizedStep
                stableCount = 0
            } else if (delta != 0) {
                if (delta > 0) {
                    hasPositive = true
                    if (++stableCount > 5) {
                        accumulatedSteps = 0
                    }
                    val accumulated = accumulatedSteps
                    if (accumulated != 0) {
                        accumulatedSteps = accumulated + normalizedStep
                    }
                }
            } else {
                hasPositive = false
                accumulatedSteps += normalizedStep
                stableCount = 0
            }
        } else {
            accumulatedSteps = 0
            stableCount = 0
        }

        // idleMs carries the duration of the previous zero-delta event and bufferedMs the
        // collected idle time. filterSteps spends both on durations that look too short.
        detected.idleMs = lastDelta
        detected.bufferedMs = accumulatedSteps

        // Once the counter reaches the reading that was rejected as too fast, the baseline jumps
        // to it. Example: baseline 100, rejected reading 500, now 510: only 10 steps are counted
        // later.
        if (fast && counter >= fastDropStep) {
            log("drop too fast saved " + hardSaveStep + " last " + fastDropStep + " now " + detected.counter)
            hardSaveStep = fastDropStep
            dropFast = false
        }

        if (dropping) {
            val current = detected.counter
            val saved = hardSaveStep
            // While the counter stays at the lower reading that started the drop state, the delta
            // is forced negative, e.g. 90 - 100 = -10, so the reading keeps being dropped. Any
            // other reading leaves the state.
            if (current < saved && current == minusStep) {
                detected.delta = minusStep - saved
                log("keep to minus, saved " + hardSaveStep + " now " + minusStep)
            } else {
                log("step changed, drop minus state, saved:" + hardSaveStep + " last " + minusStep + " now " + detected.counter)
                dropping = false
            }
        }

        val consumedStep: Int
        // On devices flagged as xiaomiMaxMode, readings that do not advance both the elapsed time
        // and the counter may still be accepted after a reboot-style reset, and a long sensor
        // silence measured by checkReRegisterListeners can stand in for the duration.
        if (xiaomiMaxMode) {
            if (speedStats == null) {
                speedStats = SpeedStats()
            }

            val stats = speedStats!!
            val elapsedNow = SystemClock.elapsedRealtime()
            val now = System.currentTimeMillis()
            val currentDay = LazyUtils.dayStart(now)

            var lastElapsed = hardSaveTime
            val lastTimestamp = hardSaveDateTime
            var lastStep = hardSaveStep
            val cachedDay = LazyUtils.dayStart(lastTimestamp)

            log("step " + detected.counter + ", last " + lastStep + ", ms " + detected.durationMs + ", e now " + elapsedNow + ", e saved " + lastElapsed + ", t now " + now + ", t save " + lastTimestamp + ", max " + stats.maxInterval)

            // Long.MAX_VALUE means the baseline is unknown, written by onDestroy after a pause or
            // by forced soft mode. Such readings only reset the baseline.
            val unknownSave = lastElapsed == Long.MAX_VALUE

            consumedStep = run check@{
                val trusted: Boolean
                // Elapsed time not past the saved time, or a counter not above the saved count,
                // points to a reboot or an unchanged reading. A negative delta is dropped, and
                // other readings are trusted only if they pass the pace test below.
                if (elapsedNow <= lastElapsed || detected.counter <= lastStep) {
                    if (detected.delta < 0) {
                        log("drop " + detected.delta)
                        return@check -1
                    }
                    val rawSteps = detected.counter
                    if (rawSteps != lastStep && !unknownSave) {
                        // A counter below the baseline is taken as restarted from 0, so its whole
                        // value counts: a baseline of 5000 and a reading of 300 give 300 steps.
                        if (rawSteps < lastStep) {
                            lastElapsed = 0L
                            lastStep = 0
                        }
                        val steps = rawSteps - lastStep
                        var slowEnough = false
                        // A missing duration is taken from wall time since the last save. If that
                        // still allows 10 or more steps per second, the time since boot is used
                        // instead.
                        if (detected.durationMs <= 0) {
                            if (lastTimestamp < now) {
                                detected.durationMs = (now - lastTimestamp).toInt()
                                slowEnough = steps * 100 < detected.durationMs
                            }
                            if (!slowEnough) {
                                detected.durationMs = elapsedNow.toInt()
                            }
                        }
                        if (!slowEnough) {
                            val timeSpent = detected.durationMs
                            // The pace test requires fewer than 10 steps per second: 300 steps
                            // need more than 30000 ms.
                            if (timeSpent > 0 && steps * 100 < timeSpent) {
                                slowEnough = true
                            }
                        }
                        trusted = slowEnough
                    } else {
                        trusted = false
                    }
                } else {
                    trusted = true
                }

                if (trusted) {
                    val steps = detected.counter - lastStep
                    var baseDuration = detected.durationMs.toLong()
                    if (baseDuration <= 0L) {
                        baseDuration = elapsedNow - lastElapsed
                    }

                    // A recorded silence longer than 100 ms per step but shorter than the duration
                    // replaces the duration. Above 450000 ms it is first capped at delta ×
                    // cacheSpeed. It is used only once.
                    val estimated = stats.maxInterval
                    if (estimated > 0L) {
                        if (estimated > steps * 100 && estimated < baseDuration) {
                            if (estimated > 450000.0) {
                                val limit = detected.delta * cacheSpeed
                                if (estimated > limit) {
                                    stats.maxInterval = limit.toLong()
                                }
                            }
                            baseDuration = stats.maxInterval
                        }
                        stats.maxInterval = -1L
                    }

                    val corrected = StepResult(steps.toLong(), baseDuration, detected)
                    // A false result from filterSteps returns -2, which starts the drop-fast
                    // state.
                    if (!filterSteps(corrected, "硬件计步")) {
                        return@check -2
                    }
                    val corrA = corrected.steps.toInt()
                    val timeB = corrected.durationMs
                    // An open screen-off session is settled first. If soft steps win, the hardware
                    // delta is skipped.
                    if (if (screenOffMode && !screenOffHandled) !processScreenOffSteps(corrA) else true) {
                        log("step $corrA, ms $timeB")
                        // When both the saved day and currentDay differ from today, a difference
                        // of 1 credits the steps to the saved day's stored record and saves it at
                        // once, a difference of -1 adds them now, and any other difference adds
                        // nothing.
                        if (currentDay != cachedDay && this.currentDay!!.day != cachedDay) {
                            val difference = LazyUtils.dayDiff(cachedDay, currentDay)
                            if (difference == 1) {
                                val previousDay = Logger.load(this, cachedDay) ?: StepRecord(lastTimestamp)
                                previousDay.addSteps(this, lastTimestamp, corrA, timeB.toInt())
                                Logger.save(this, previousDay)
                            } else if (difference == -1) {
                                addStepsNow(corrA, timeB.toInt())
                            }
                        } else {
                            addStepsNow(corrA, timeB.toInt())
                        }
                    } else {
                        addStepsNow(0, 0)
                    }
                    hardSaveTime = elapsedNow
                    hardSaveDateTime = now
                    hardSaveStep = detected.counter
                    corrA
                } else {
                    // An untrusted reading only moves the baseline to the current values and
                    // consumes 0 steps.
                    hardSaveTime = elapsedNow
                    hardSaveDateTime = now
                    hardSaveStep = detected.counter
                    0
                }
            }
        } else {
            val now = SystemClock.elapsedRealtime()
            val currentTimeMillis = System.currentTimeMillis()
            val currentDay = LazyUtils.dayStart(currentTimeMillis)

            val lastElapsed = hardSaveTime
            val dateTime = hardSaveDateTime
            val lastStep = hardSaveStep
            val savedDay = LazyUtils.dayStart(dateTime)

            val detectedStep = detected.counter
            // In the standard mode a reading counts only when both elapsed time and counter
            // advanced since the baseline. A missing duration falls back to the elapsed time since
            // the last save.
            if (now > lastElapsed && detectedStep > lastStep) {
                val rawDuration = detected.durationMs.toLong()
                val durationMs = if (rawDuration <= 0L) now - lastElapsed else rawDuration

                val corrected = StepResult((detectedStep - lastStep).toLong(), durationMs, detected)

                if (!filterSteps(corrected, "device counter")) {
                    consumedStep = -2
                } else {
                    val nn = corrected.steps.toInt()
                    val timeMs = corrected.durationMs

                    if (if (screenOffMode && !screenOffHandled) !processScreenOffSteps(nn) else true) {
                        log("step " + nn + ", ms " + timeMs + ", hard ms " + detected.durationMs)
                        // When both the saved day and currentDay differ from today, a difference
                        // of 1 saves a new record for the saved day holding the steps, a
                        // difference of -1 adds them now, and any other difference adds nothing.
                        if (currentDay != savedDay && this.currentDay!!.day != savedDay) {
                            val difference = LazyUtils.dayDiff(savedDay, currentDay)
                            if (difference == 1) {
                                val newEntry = StepRecord(dateTime)
                                newEntry.addSteps(this, dateTime, nn, timeMs.toInt())
                                saveStepsAsync(newEntry, true, false)
                            } else if (difference == -1) {
                                addStepsNow(nn, timeMs.toInt())
                            }
                        } else {
                            addStepsNow(nn, timeMs.toInt())
                        }
                    }

                    hardSaveTime = now
                    hardSaveDateTime = currentTimeMillis
                    hardSaveStep = detected.counter
                    consumedStep = nn
                }
            } else if (detected.delta < 0) {
                // A reading below the baseline is dropped and the baseline is kept, so the drop
                // state can follow it.
                log("drop " + detected.delta)
                consumedStep = -1
            } else {
                // Unchanged, reset or not-yet-known readings refresh the totals and move the
                // baseline to the current values without counting.
                addStepsNow(0, 0)
                consumedStep = 0
                hardSaveTime = now
                hardSaveDateTime = currentTimeMillis
                hardSaveStep = detected.counter
            }
        }

        // Remembered as idleMs for the next event only when this event added nothing.
        lastDelta = if (detected.delta == 0) {
            normalizedStep
        } else {
            0
        }

        // -2 enters drop-fast at the rejected reading, and -1 enters the minus state at the lower
        // reading, each keeping its first reading. Any positive count clears both states.
        when (consumedStep) {
            -2 -> {
                if (!dropFast) {
                    dropFast = true
                    fastDropStep = detected.counter
                }
            }
            -1 -> {
                if (!dropping) {
                    dropping = true
                    minusStep = detected.counter
                }
            }
            else -> {
                if (consumedStep > 0) {
                    dropFast = false
                    dropping = false
                }
            }
        }
    }

    /**
     * Central dispatcher for the WeakHandler. Every timer, deferred save, log flush and
     * cross-thread step event arrives here as a message code.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            // 256 and 265 re-run a zero-delta update, which re-reports the totals and lets the
            // save logic catch up.
            256 -> this.addStepsNow(0, 0)
            // Counter events posted from the sensor thread.
            257 -> {
                val r = message.obj
                if (r is StepDetector.StepEvent) {
                    this.processStepEvent(r)
                }
            }
            // Delayed database catch-up scheduled by handleStepUpdate.
            261 -> this.updateSteps(0, 0, false, false)
            // Resets the day to the date passed in arg1 and keeps weight and reset time. arg1 0 is
            // ignored.
            263 -> {
                val date = message.arg1
                if (date != 0) {
                    val day = this.currentDay!!
                    val weight = day.weight
                    val resetTime = day.resetTime
                    val record = StepRecord(date.toLong(), null as JSONArray?)
                    this.currentDay = record
                    record.resetTime = resetTime
                    record.weight = weight
                    record.updateTime = System.currentTimeMillis()
                    this.saveStepsAsync(this.currentDay!!, false, false)
                    SpeedTracker.samples.clear()
                    SpeedTracker.lastSpeed = 0.0
                    this.reportSteps(0, 0, 0.0, 0.0, false)
                    this.log("reset Step")
                }
            }
            // Restarts the notification service with the current totals after the unexpected close
            // broadcast.
            264 -> {
                val currentDay = this.currentDay!!
                StepUtils.startNotificationService(
                    this,
                    currentDay.steps,
                    currentDay.distance,
                    true
                )
            }
            265 -> this.addStepsNow(0, 0)
            // Initialisation: today's stored record replaces the placeholder, the hardware
            // baseline is loaded and initialized is set. Message 296 then saves the record with a
            // merge against the database and forces the result back through 295.
            272 -> {
                val now = System.currentTimeMillis()
                var day = StepUtils.loadTodayRecord(this, LazyUtils.dayStart(now))
                if (day == null) {
                    day = StepRecord(now)
                } else {
                    this.lastStepTime = now
                }
                this.currentDay = day
                this.lastSteps = day.steps
                this.log("init steps " + this.lastSteps + ", " + this.currentDay!!.summary())
                this.lastLoggedTotal = this.lastSteps
                scheduleStatusLog()
                loadSavedState()
                this.initialized = true
                this.handler!!.sendEmptyMessageDelayed(296, 100L)
            }
            // Log lines are separated by newlines and flushed by flushLog once its limits are
            // reached.
            273 -> {
                val payload = message.obj
                if (payload is String) {
                    val text = payload.toString()
                    if (logBuffer.length == 0 || logBuffer[logBuffer.length - 1] != '\n') {
                        logBuffer.append('\n')
                    }
                    logBuffer.append(text)
                }
                this.flushLog(false, logBuffer)
            }
            // Soft-step dumps stay buffered while the buffer is at most 4096 chars, the last write
            // was at most 5 s ago and it does not end in a blank line. A 5 s delayed 274 follows,
            // so pending text is written to data.log at the latest after that delay.
            274 -> {
                val body = message.obj
                if (body != null) {
                    logBufferPending.append(body.toString())
                }
                val frameTime = SystemClock.elapsedRealtime()
                val length = logBufferPending.length
                if (length <= 4096 && lastLogTime + 5000L >= frameTime
                    && (length <= 2 || logBufferPending[length - 2] != '\n')
                ) {
                    if (length > 0) {
                        logBufferPending.append('\n')
                        if (!this.handler!!.hasMessages(274)) {
                            this.handler!!.sendEmptyMessageDelayed(274, 5000L)
                        }
                    }
                    return
                }
                lastLogTime = frameTime
                val logger = MathUtils.instance()
                val data = logBufferPending.toString()
                synchronized(logger) {
                    if (!TextUtils.isEmpty(data)) {
                        FileLog.logWithCate(data, "data.log")
                    }
                }
                logBufferPending.setLength(0)
            }
            // 275 and 277 poll the SettingActivity counter, and 276 repeats the status log.
            275 -> pollSettingSteps(false)
            276 -> scheduleStatusLog()
            277 -> pollSettingSteps(true)
            // Registers sensors. With true it also records the device model string, restores a
            // saved screen-off container when screenOffMode is on, and registers the step
            // receiver.
            278 -> {
                val r = message.obj
                val open = if (r is Boolean) r else false
                this.registerSensors(open)
                if (open) {
                    val sp = this.getPrefs()
                    val expected =
                        "\"" + Build.MANUFACTURER + "\" \"" + Build.DEVICE + "\" \"" + Build.MODEL
                    if (!sp.getString("model_info", "")!!
                            .equals(expected, ignoreCase = true)
                    ) {
                        sp.edit().putString("model_info", expected).apply()
                    }

                    if (this.screenOffMode) {
                        val saved = this.getPrefs().getString("step_info_container", "")
                        val smNew = AdManager()
                        if (!TextUtils.isEmpty(saved)) {
                            // The container is stored as comma-separated day and encoded record
                            // pairs. Restoring stops at the first pair that fails to parse or
                            // decode, keeping the records read before it.
                            val parts = Pattern.compile(",").split(saved!!)
                            val length = parts.size
                            var i = 0
                            while (i < length / 2) {
                                val index = i * 2
                                try {
                                    val dayId = parts[index].toLong()
                                    val rec = StepRecord.decode(parts[index + 1], dayId)
                                    if (rec != null) {
                                        smNew.records.add(rec)
                                        i++
                                        continue
                                    }
                                    break
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    break
                                }
                            }
                        }
                        this.screenOffRecord = smNew
                        screenOffHandled = false
                    }

                    // Besides the app's own actions, screen, time, date, time zone and device idle
                    // changes are received. From API 26 the receiver is registered as not
                    // exported.
                    val filter =
                        IntentFilter("steptracker.stepcounter.pedometer.BROADCAST_CONFIG")
                    filter.addAction("steptracker.stepcounter.pedometer.ACTION_BROADCAST_REQ_DATA")
                    filter.addAction("steptracker.stepcounter.pedometer.UPDATE_NOTIFICATION_WATER")
                    filter.addAction("steptracker.stepcounter.pedometer.ACTION_BROADCAST_RESET_DATA")
                    filter.addAction("steptracker.stepcounter.pedometer.ACTION_BROADCAST_PAUSE_STEP_COUNTER")
                    filter.addAction("steptracker.stepcounter.pedometer.ACTION_BROADCAST_UNEXPECTED_CLOSE")
                    filter.addAction("steptracker.stepcounter.pedometer.ACTION_BROADCAST_SET_STEPS")
                    filter.addAction("steptracker.stepcounter.pedometer.ACTION_FORCE_SAVE_CURRENT_TIME_STEP_FOR_SYNC")
                    filter.addAction(
                        ActionNames.getAction(this)
                    )
                    filter.addAction(Intent.ACTION_SCREEN_OFF)
                    filter.addAction(Intent.ACTION_SCREEN_ON)
                    filter.addAction("steptracker.stepcounter.pedometer.ACTION_BROADCAST_REQ_SERVICE_UPDATE")
                    filter.addAction("steptracker.stepcounter.pedometer.ACTION_BROADCAST_REQ_SERVICE_UPDATE_FOR_TEST")
                    filter.addAction(Intent.ACTION_DATE_CHANGED)
                    filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
                    filter.addAction(Intent.ACTION_TIME_CHANGED)
                    filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)
                    try {
                        if (Build.VERSION.SDK_INT >= 26) {
                            this.registerReceiver(
                                this.stepReceiver,
                                filter,
                                Context.RECEIVER_NOT_EXPORTED
                            )
                        } else {
                            this.registerReceiver(this.stepReceiver, filter)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Persists only the configuration values that differ from the stored ones. Missing
            // keys read as 0 or false.
            288 -> {
                val bundle = message.obj
                if (bundle is Bundle) {
                    val prefs = this.getPrefs()
                    val editor = prefs.edit()
                    copyBundleFloat(prefs, editor, bundle, "key_step_stride")
                    copyBundleFloat(prefs, editor, bundle, "key_step_duration")
                    copyBundleFloat(prefs, editor, bundle, "key_weight")
                    val notify = bundle.getBoolean("key_notification")
                    if (notify != prefs.getBoolean("key_notification", false)) {
                        editor.putBoolean("key_notification", notify)
                    }
                    val sensitivity = bundle.getInt("key_sensitivity_new")
                    if (sensitivity != prefs.getInt("key_sensitivity_new", 0)) {
                        editor.putInt("key_sensitivity_new", sensitivity)
                    }
                    val power = bundle.getInt("key_save_power")
                    if (power != prefs.getInt("key_save_power", 0)) {
                        editor.putInt("key_save_power", power)
                    }
                    val goal = bundle.getInt("key_goal")
                    if (goal != prefs.getInt("key_goal", 0)) {
                        editor.putInt("key_goal", goal)
                    }
                    editor.apply()
                }
            }
            // Screen off in screenOffMode: any unsettled soft session is merged first, a new
            // container starts, and the SettingActivity counter is started when supported.
            289 -> {
                if (this.screenOffMode) {
                    if (this.screenOffRecord != null && !screenOffHandled) {
                        this.processScreenOffSteps(0)
                    }
                    this.screenOffRecord = AdManager(System.currentTimeMillis())
                    if (this.settingActivity == null && SettingActivity.isSupported) {
                        val activity = SettingActivity()
                        this.settingActivity = activity
                        bindSettingActivity(activity, this.sensitivityLevel - 1)
                        pollSettingSteps(true)
                        this.log("Screen Soft Start")
                    }
                    screenOffHandled = false
                }
            }
            // Screen on in screenOffMode settles the soft session against the hardware counter.
            290 -> {
                if (this.screenOffMode && !screenOffHandled) {
                    this.processScreenOffSteps(0)
                }
            }
            291 -> this.recordSoftSteps(0, 0)
            // Re-registers silent sensors, unless the SettingActivity counter or screenOffMode is
            // active.
            293 -> {
                if (this.settingActivity == null && !this.screenOffMode) {
                    this.unregisterSensors()
                    this.registerSensors(false)
                }
            }
            294 -> this.saveStepState(this.currentDay!!)
            // A finished save thread hands over the merged stored record. It absorbs the in-memory
            // record and becomes currentDay. A null payload only marks a refresh and re-reports.
            295 -> {
                val r = message.obj
                if (r is StepRecord) {
                    r.merge(this.currentDay!!)
                    this.currentDay = r
                }
                needsRefresh = true
                this.log(this.currentDay!!.summary())
                this.addStepsNow(0, 0)
            }
            296 -> this.saveStepsAsync(this.currentDay!!, true, true)
            // Shows the notification under id 1. On failure the cached manager is dropped so the
            // next call fetches it again.
            297 -> {
                val notificationObj = message.obj
                if (notificationObj is Notification) {
                    if (this.notificationManager == null) {
                        this.notificationManager =
                            this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
                    }
                    try {
                        this.notificationManager?.notify(1, notificationObj)
                    } catch (e: Throwable) {
                        this.notificationManager = null
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Logs the totals and the screen-off soft count when they changed, and re-arms itself every 5
     * minutes. The hasMessages check keeps a single chain.
     */
    fun scheduleStatusLog() {
        if (!this.handler!!.hasMessages(276)) {
            if (this.lastLoggedTotal != this.lastSteps) {
                log("now steps " + this.lastSteps + ", " + this.currentDay!!.summary())
                this.lastLoggedTotal = this.lastSteps
            }
            if (this.screenOffMode) {
                val sm = this.screenOffRecord
                if (sm != null) {
                    var cur = 0
                    for (r in sm.records) {
                        cur += r.steps
                    }
                    if (this.lastScreenOffSteps != cur) {
                        this.log("now screen off soft steps $cur")
                        this.lastScreenOffSteps = cur
                    }
                }
            }
            this.handler!!.sendEmptyMessageDelayed(276, 300000L)
        }
    }

    /**
     * With false it reads the SettingActivity's raw step count and adds any increase. With true it
     * uses pollType1Steps. In both cases the 400 ms (275) and 1 s (277) timers are re-armed, and
     * they keep re-arming even when no SettingActivity is bound.
     */
    fun pollSettingSteps(poll: Boolean) {
        if (poll) {
            this.pollType1Steps()
        } else {
            synchronized(this) {
                val activity = this.settingActivity
                if (activity != null && SettingActivity.isSupported) {
                    // type1Steps holds the count already taken, so only a positive increase is
                    // added. The duration is the elapsed time since the last increase.
                    val hwSteps = activity.getSteps().toInt()
                    val delta = hwSteps - this.type1Steps

                    var stepsAvailable = false
                    if (delta > 0) {
                        this.type1Steps += delta
                        stepsAvailable = true
                    }

                    if (stepsAvailable) {
                        val elapsedNow = SystemClock.elapsedRealtime()
                        val duration = elapsedNow - this.type1LastTime

                        log("Type1 Step $delta in $duration")

                        val report = StepResult(delta.toLong(), duration, null)
                        if (filterSteps(report, "ruanjian jibu 1")) {
                            if (this.screenOffMode) {
                                this.recordSoftSteps(report.steps.toInt(), report.durationMs.toInt())
                            } else {
                                this.addStepsNow(report.steps.toInt(), report.durationMs.toInt())
                            }
                        }

                        this.type1LastTime = elapsedNow
                    }
                }
            }
        }

        if (!this.handler!!.hasMessages(275)) {
            this.handler!!.sendEmptyMessageDelayed(275, 400L)
        }
        if (!this.handler!!.hasMessages(277)) {
            this.handler!!.sendEmptyMessageDelayed(277, 1000L)
        }
    }

    /**
     * Asks the SettingActivity for a total given the seconds since it was bound and the steps
     * taken so far, and adds any increase. In screenOffMode the increase goes to the soft
     * container.
     */
    @Synchronized
    fun pollType1Steps() {
        val activity = settingActivity
        if (activity != null && SettingActivity.isSupported) {
            val deltaTime = (SystemClock.elapsedRealtime() - type1StartTime) / 1000L
            val intervalSteps = activity.computeSteps(deltaTime.toInt(), type1Steps).toInt()
            val stepDelta = intervalSteps - type1Steps
            if (stepDelta > 0) {
                type1Steps += stepDelta
                val currentTime = SystemClock.elapsedRealtime()
                val stepSpan = currentTime - type1LastTime
                log("Type1 Step $stepDelta in $stepSpan")

                val result = StepResult(stepDelta.toLong(), stepSpan, null)
                if (filterSteps(result, "ruanjian jibu 1")) {
                    if (screenOffMode) {
                        recordSoftSteps(result.steps.toInt(), result.durationMs.toInt())
                    } else {
                        addStepsNow(result.steps.toInt(), result.durationMs.toInt())
                    }
                }
                type1LastTime = currentTime
            }
        }
    }

    /**
     * Restarts the SettingActivity counter and zeroes the local bookkeeping, so later totals are
     * measured from this moment.
     */
    fun bindSettingActivity(activity: SettingActivity, interval: Int) {
        val now = SystemClock.elapsedRealtime()
        type1StartTime = now
        type1Steps = 0
        type1LastTime = now
        activity.setParams(165, 66, interval)
        activity.start()
    }

    /**
     * Serialized entry point into handleStepUpdate. currentDay may become a different day's record
     * when the date rolled.
     */
    @Synchronized
    fun updateSteps(delta: Int, timeSpan: Int, forceSave: Boolean, fromSoft: Boolean) {
        this.currentDay = this.handleStepUpdate(
            forceSave,
            this.currentDay!!,
            delta,
            timeSpan,
            fromSoft
        )
    }

    /**
     * Saves a clone of the record on a new thread. Each call registers its thread as the newest
     * for the record's day, so when saves pile up only the last one writes. With mergeStored the
     * stored record absorbs the copy first. Afterwards message 295 returns the result when it
     * changed or forceNotify is set, and null otherwise.
     */
    fun saveStepsAsync(
        record: StepRecord,
        mergeStored: Boolean,
        forceNotify: Boolean
    ) {
        val serviceRef = WeakReference(this)
        // A clone keeps later in-memory changes out of the background write.
        val copy = record.clone()
        this.saveThread = Thread {
            val service = serviceRef.get()
            if (service != null) {
                synchronized(service.lockObject) {
                    // After onDestroy no queued thread writes any more.
                    if (this@CounterService.destroyed) {
                        return@Thread
                    }
                    // only the newest save thread of the day may write it
                    if (Thread.currentThread() !== this@CounterService.saveThreads[copy.day]) {
                        return@Thread
                    }
                    var saved = copy
                    var changed = false
                    if (mergeStored) {
                        val stored = Logger.load(service, saved.day)
                        if (stored != null) {
                            stored.merge(saved)
                            if (stored != saved) {
                                changed = true
                                saved = stored
                            }
                        }
                    }
                    Logger.save(service, saved)
                    // Only its own mapping is removed, so a newer thread registered meanwhile
                    // stays valid.
                    service.saveThreads.remove(copy.day, Thread.currentThread())
                    service.lastStepTime = System.currentTimeMillis()
                    val serviceHandler = service.handler
                    if (serviceHandler != null) {
                        Message.obtain(
                            serviceHandler,
                            295,
                            if (!changed && !forceNotify) null else saved
                        ).sendToTarget()
                    }
                }
            }
        }
        // Registered before start, so the thread always finds itself in the map.
        this.saveThreads[copy.day] = this.saveThread!!
        this.saveThread!!.start()
    }

    /**
     * Writes a preference snapshot of the record and the hardware baseline. Message 278 and
     * loadSavedState restore from it after a restart. A pending deferred snapshot (294) becomes
     * redundant and is removed.
     */
    fun saveStepState(record: StepRecord) {
        this.handler!!.removeMessages(294)
        val editor = this.getPrefs().edit()
        editor.putLong("step_date", record.day)
        editor.putString("step_info_base", record.encode())
        editor.putString("step_info", "")
        // The baseline is written only when all three values are known, so -1 placeholders never
        // replace stored values.
        if (this.hardSaveTime >= 0L && this.hardSaveDateTime >= 0L && this.hardSaveStep >= 0) {
            editor.putLong("hard_save_time", this.hardSaveTime)
            editor.putLong("hard_save_date_time", this.hardSaveDateTime)
            editor.putInt("hard_save_step", this.hardSaveStep)
        }
        if (this.cacheSpeed > 0.0f) {
            editor.putFloat("cache_save_speed", this.cacheSpeed)
        }
        editor.apply()
        this.lastSaveTime = System.currentTimeMillis()
    }

    /**
     * Reloads all four baseline values when any of them is unset. The defaults are an unknown time
     * (Long.MAX_VALUE), counter 0 and 550 ms per step.
     */
    fun loadSavedState() {
        if (this.hardSaveTime < 0L || this.hardSaveDateTime < 0L || this.hardSaveStep < 0 || this.cacheSpeed < 0.0f) {
            val prefs = this.getPrefs()
            this.hardSaveTime = prefs.getLong("hard_save_time", Long.MAX_VALUE)
            this.hardSaveDateTime = prefs.getLong("hard_save_date_time", 0L)
            this.hardSaveStep = prefs.getInt("hard_save_step", 0)
            this.cacheSpeed = prefs.getFloat("cache_save_speed", 550.0f)
        }
    }

    /**
     * Writes the buffer through MathUtils when forced, when it exceeds 4096 chars or when the last
     * flush is more than 5 s old. Otherwise it only ensures a trailing newline and queues a 273
     * flush 5 s later.
     */
    @Synchronized
    fun flushLog(force: Boolean, buf: StringBuilder) {
        val now = SystemClock.elapsedRealtime()
        var len = buf.length
        if (!force && len <= 4096 && this.lastLogFlush + 5000L >= now) {
            if (len > 0) {
                // Checks the last character, not past the end.
                len--
                if (buf[len] != '\n') {
                    buf.append('\n')
                }

                if (!this.handler!!.hasMessages(273)) {
                    this.handler!!.sendEmptyMessageDelayed(273, 5000L)
                }
            }
        } else {
            this.lastLogFlush = now
            if (len > 0) {
                MathUtils.instance().write(buf.toString())
            }
            buf.setLength(0)
        }
    }

    /**
     * Picks the step source. Without forced soft mode it uses the step counter if present, else
     * the step detector. With no hardware source it uses the SettingActivity counter when
     * supported, else the raw accelerometer. For hardware sources, per-model flags choose
     * screenOffMode or xiaomiMaxMode. Finally the detector's soft mode is set to match the chosen
     * type.
     */
    fun registerSensors(init: Boolean) {
        val sensorManager = this.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        log("Start register init $init")
        if (!this.forceSoftMode) {
            if (packageManager.hasSystemFeature("android.hardware.sensor.stepcounter")) {
                sensorManager.registerListener(
                    this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                    SensorManager.SENSOR_DELAY_FASTEST,
                    0
                )
                this.sensorType = Sensor.TYPE_STEP_COUNTER
                log("Register COUNTER")
            } else if (packageManager.hasSystemFeature("android.hardware.sensor.stepdetector")) {
                sensorManager.registerListener(
                    this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                    SensorManager.SENSOR_DELAY_FASTEST,
                    0
                )
                this.sensorType = Sensor.TYPE_STEP_DETECTOR
                log("Register DETECTOR")
            }
        }
        // screenOffMode is recomputed on every registration, while xiaomiMaxMode is only ever set.
        this.screenOffMode = false
        if (this.sensorType == 0) {
            if (this.settingActivity == null && SettingActivity.isSupported) {
                val activity = SettingActivity()
                this.settingActivity = activity
                bindSettingActivity(activity, this.sensitivityLevel - 1)
                pollSettingSteps(true)
                log("Register Type1")
            }
            if (this.settingActivity == null) {
                sensorManager.registerListener(
                    this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_FASTEST
                )
                log("Register Type0")
            }
            // Both software paths leave sensorType as the accelerometer, which keeps the detector
            // in soft mode.
            this.sensorType = Sensor.TYPE_ACCELEROMETER
        } else {
            val t = getPrefs()
            // The per-model decision is cached in preferences as 1 or 0, with -1 meaning not yet
            // decided, so the model check runs once per model.
            val ss2 = t.getInt("lock_soft_" + Build.MODEL, -1)
            val lockSoft: Boolean
            if (ss2 < 0) {
                lockSoft = if ((Build.MANUFACTURER + "").trim { it <= ' ' }.equals("samsung", ignoreCase = true)) {
                    val model = Build.MODEL + ""
                    model.contains("I9508") || model.contains("i9508") ||
                        model.contains("I9502") || model.contains("i9502") ||
                        model.contains("I959") || model.contains("i959") ||
                        model.contains("I9505") || model.contains("i9505") ||
                        model.contains("I9500") || model.contains("i9500")
                } else {
                    false
                }
                val editor = t.edit()
                val key = "lock_soft_" + Build.MODEL
                (if (lockSoft) editor.putInt(key, 1) else editor.putInt(key, 0)).apply()
            } else {
                lockSoft = ss2 > 0
            }
            // On the listed Samsung models hardware counting is combined with screen-off soft
            // counting, and the Xiaomi check is skipped.
            if (lockSoft) {
                this.screenOffMode = true
            } else {
                val prefs = getPrefs()
                val mi = prefs.getInt("type_mi_max_" + Build.MODEL, -1)
                val xiaomiMax: Boolean
                if (mi < 0) {
                    xiaomiMax = if ((Build.MANUFACTURER + "").trim { it <= ' ' }.equals("Xiaomi", ignoreCase = true)) {
                        val device = Build.DEVICE
                        "helium" == device || "hydrogen" == device || "santoni" == device
                    } else {
                        false
                    }
                    val editor = prefs.edit()
                    val key = "type_mi_max_" + Build.MODEL
                    (if (xiaomiMax) editor.putInt(key, 1) else editor.putInt(key, 0)).apply()
                } else {
                    xiaomiMax = mi > 0
                }
                if (xiaomiMax) {
                    this.xiaomiMaxMode = true
                }
            }
        }
        // The cached detector may predate this registration, so its mode is updated here as well.
        val processor = this.getSensorProcessor()
        val type = this.sensorType
        processor.softMode = type != Sensor.TYPE_STEP_DETECTOR && type != Sensor.TYPE_STEP_COUNTER
    }

    /**
     * Stops every step source. sensorType returns to 0 so the next registerSensors chooses again
     * from scratch.
     */
    fun unregisterSensors() {
        val act = this.settingActivity
        if (act != null) {
            act.stop()
            this.settingActivity = null
        }

        (getSystemService(SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        sensorType = 0
    }

    /**
     * Creates the detector once, with the current threshold and counter setting. The StepAverager
     * sensitivity is synced the same way as in applyConfig.
     */
    fun getSensorProcessor(): StepDetector {
        if (this.sensorProcessor == null) {
            val processor = StepDetector()
            this.sensorProcessor = processor
            val threshold = this.stepSensitivity
            processor.threshold = threshold
            val avgDiff = StepAverager.sensitivity
            if (avgDiff != threshold) {
                StepAverager.dirty = true
                StepAverager.previousSensitivity = avgDiff
                StepAverager.sensitivity = threshold
            }
            processor.useCounterValue = this.sensorEnabled

            val type = this.sensorType
            processor.softMode = !(type == Sensor.TYPE_STEP_DETECTOR || type == Sensor.TYPE_STEP_COUNTER)
        }
        return this.sensorProcessor!!
    }

    /**
     * Checks and corrects a step count's duration in place. Durations over 1500 ms per step are
     * replaced by steps × the learned pace. More than 20 steps at 50 ms per step or less are
     * dropped unless buffered idle time can lengthen them. Over 1000 steps under 200 ms per step
     * are zeroed under the same condition. Short plausible batches refine the learned pace.
     * Returns false when the steps were dropped.
     */
    fun filterSteps(result: StepResult, from: String): Boolean {
        val sp = this.getPrefs()
        val record = result.event
        var offset: Int
        var internalAdjust: Int
        if (record != null) {
            offset = record.idleMs
            internalAdjust = record.bufferedMs
        } else {
            internalAdjust = 0
            offset = 0
        }
        // The learned pace is loaded once, with a default of 550 ms per step, and never used above
        // 1500 ms.
        if (this.cacheSpeed < 0.0f) {
            this.cacheSpeed = sp.getFloat("cache_save_speed", 550.0f)
            this.log("load cached speed " + this.cacheSpeed)
        }
        var effectiveSpeed = this.cacheSpeed
        if (effectiveSpeed > 1500.0f) {
            effectiveSpeed = 1500.0f
        }
        var accepted = true
        // The previous idle duration is added first and taken out of the buffer, so it is not
        // added twice.
        if (offset > 0) {
            result.durationMs += offset.toLong()
            internalAdjust -= offset
        }
        // too slow durations are shortened, too fast ones get the buffered idle time or are dropped
        while (true) {
            val ms = result.durationMs
            val steps = result.steps
            // Example: 10 steps in 60000 ms exceed 15000 ms, so with a learned pace of 550 the
            // duration becomes 5500 ms.
            if (ms > 1500L * steps) {
                result.durationMs = (steps * effectiveSpeed).toInt().toLong()
                break
            }
            val minMs = 50L * steps
            // Example: 30 steps in 1000 ms is at most 1500 ms. With no buffered time they are
            // dropped. With buffered time the loop adds it once and checks again.
            if (ms <= minMs && steps > 20L) {
                if (internalAdjust <= 0) {
                    this.log("$from Drop step ${result.steps} ms ${result.durationMs}")
                    result.steps = 0L
                    result.durationMs = 0L
                    return false
                }
            } else {
                // Plausible batches end the loop. Fewer than 10 steps also update the pace, as if
                // the old pace had held for 100 steps: 550 and 5 steps in 3000 ms give (55000 +
                // 3000) / 105 ≈ 552.4 ms.
                if (ms >= 200L * steps || steps <= 1000L) {
                    if (steps < 10L && ms > minMs) {
                        this.cacheSpeed = (effectiveSpeed * 100.0f + ms) * 1.0f / (steps + 100L)
                    }
                    break
                }
                // A zeroed result passes the checks on the next round and ends the loop with
                // false.
                if (internalAdjust <= 0) {
                    this.log("$from Drop one time steps ${result.steps} ms ${result.durationMs}")
                    result.steps = 0L
                    result.durationMs = 0L
                    accepted = false
                    continue
                }
            }
            // The buffered idle time is added once. The following round finds internalAdjust at 0
            // and can only accept or drop.
            result.durationMs = ms + internalAdjust
            internalAdjust = 0
        }
        return accepted
    }

    /**
     * Always broadcasts the restart action and clears the alive handler. In mode 2 it also stops
     * pending saves, releases the wake locks, flushes logs, unregisters sensors and the receiver,
     * persists the day synchronously and sends a final forced report.
     */
    override fun onDestroy() {
        super.onDestroy()
        sNotifier = null
        Log.e("PKLLog", "PKLService onDestroy")

        mainHandler.removeCallbacksAndMessages(null)
        val intent = Intent()
        // FLAG_INCLUDE_STOPPED_PACKAGES lets the restart broadcast also reach a package in the
        // stopped state.
        intent.action = IntentNames.prefix + ".PKL_ACTION_BROADCAST_RESTART"
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        sendBroadcast(intent)

        if (runMode != 2) {
            return
        }

        // Set before the handler is cleared, so save threads still waiting on lockObject exit
        // without writing.
        destroyed = true
        val longLock = sWakeLockLong
        if (longLock != null && longLock.isHeld) {
            sWakeLockLong!!.release()
            sWakeLockLong = null
        }
        val shortLock = sWakeLockShort
        if (shortLock != null && shortLock.isHeld) {
            sWakeLockShort!!.release()
            sWakeLockShort = null
        }
        handler!!.removeCallbacksAndMessages(null)

        log("onDestroy $started")

        this.flushLog(true, this.logBuffer)
        this.logBufferPending.setLength(0)

        this.unregisterSensors()

        try {
            val receiver = this.stepReceiver
            if (receiver != null) {
                this.unregisterReceiver(receiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.stepReceiver = null

        // The snapshot and the database save run synchronously here, since no handler message or
        // save thread will run afterwards.
        this.saveStepState(this.currentDay!!)
        Logger.save(this, this.currentDay!!)
        val day = this.currentDay!!
        this.reportSteps(
            day.steps,
            day.durationSec,
            day.distance,
            SpeedTracker.lastSpeed,
            true
        )

        // A paused service (started cleared by the pause broadcast) stores an unknown baseline
        // time, so steps taken while paused only reset the baseline after restart. Any other
        // destruction announces an unexpected close.
        if (this.started) {
            val closeIntent = Intent("steptracker.stepcounter.pedometer.ACTION_BROADCAST_UNEXPECTED_CLOSE")
            closeIntent.setPackage(this.packageName)
            this.sendBroadcast(closeIntent)
        } else {
            val e = getPrefs().edit()
            e.putLong("hard_save_time", Long.MAX_VALUE)
            e.apply()
        }
        this.handler!!.removeCallbacksAndMessages(null)
    }

    /**
     * Reuses an existing "step_counter_channel" from the system when present. Otherwise it creates
     * one with default importance and with sound and vibration turned off.
     */
    fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.notificationChannel == null) {
            if (this.notificationManager == null) {
                this.notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            }
            // 先检查系统是否已经有这个渠道
            val manager = this.notificationManager
            if (manager != null) {
                this.notificationChannel = manager.getNotificationChannel("step_counter_channel")
            }

            if (this.notificationChannel == null) {
                val channel = NotificationChannel(
                    "step_counter_channel",
                    getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                this.notificationChannel = channel
                channel.enableVibration(false)
                channel.setSound(null, null)
                this.notificationManager!!.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Builds the foreground notification with today's steps and goal. The launch PendingIntent is
     * created once with a random request code from the shared RandomHolder, which is created with
     * double-checked locking.
     */
    fun buildNotification(): Notification? {
        if (this.foregroundIntent == null) {
            val launchIntent = StepUtils.getMainIntent(this)
            launchIntent.setPackage(packageName)
            if (RandomHolder.instance == null) {
                synchronized(RandomHolder.lock) {
                    if (RandomHolder.instance == null) {
                        RandomHolder.instance = RandomHolder()
                    }
                }
            }
            this.foregroundIntent = PendingIntent.getActivity(
                this,
                RandomHolder.instance!!.random.nextInt(),
                launchIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        if (this.guideIntent == null) {
            val guideLaunchIntent =
                Intent("steptracker.stepcounter.pedometer.ACTION_BROADCAST_GUIDE_CLOSE_NOTIFICATION")
            guideLaunchIntent.setPackage(packageName)
            this.guideIntent = PendingIntent.getBroadcast(
                this,
                2,
                guideLaunchIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        // The channel must exist before a notification is built for API 26 and later.
        this.ensureNotificationChannel()
        return buildStepNotification(
            this,
            this.currentDay!!.steps,
            this.dailyGoal,
            this.foregroundIntent
        )
    }

    /**
     * Always uses id 1, the same id message 297 updates. A null notification throws inside the try
     * and is only printed.
     */
    fun startForegroundNotification(notification: Notification?) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    1,
                    notification!!,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_HEALTH
                )
            } else {
                startForeground(
                    1,
                    notification!!
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Each bind returns a new ServiceBinder.
     */
    override fun onBind(arg: Intent): IBinder {
        return ServiceBinder<CounterService>()
    }

    /**
     * Sensors are re-registered through message 293 after more than 5 minutes without events. On
     * xiaomiMaxMode devices the silence is recorded so processStepEvent can use it as the duration
     * of the next counter jump.
     */
    fun checkReRegisterListeners() {
        val currentElapsed = SystemClock.elapsedRealtime()
        val lastSensor = this.lastSensorTime
        if (lastSensor != 0L
            && currentElapsed - lastSensor > 300000L
            && !this.handler!!.hasMessages(293)
        ) {
            if (this.xiaomiMaxMode) {
                if (this.speedStats == null) {
                    this.speedStats = SpeedStats()
                }
                this.speedStats!!.maxInterval = currentElapsed - this.lastSensorTime
            }
            log("checkReRegisterListeners at " + this.currentDay!!.steps)
            this.handler!!.sendEmptyMessageDelayed(293, 0L)
        }
    }

    /**
     * Mutable so that filterSteps can rewrite the steps and duration in place.
     */
    class StepResult(var steps: Long, var durationMs: Long, val event: StepDetector.StepEvent?)

    /**
     * Starts the service in mode 2 from the application context after a mode 1 instance stops
     * itself.
     */
    class RestartTask(context: Context) : Runnable {
        val mTaskContext: Context = context
        override fun run() {
            startServiceSafely(mTaskContext, null, 2)
        }
    }

    /**
     * Connection to NotificationKillerService used below API 26 when notifications are disabled.
     * On connect the service starts itself in the foreground with id 1. With notifications
     * disabled, the killer service is also started in the foreground with id 1 and then stopped
     * with its notification removed. The connection then unbinds itself.
     */
    inner class AliveConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            val service = this@CounterService
            try {
                val notification = service.buildNotification()
                if (notification != null) {
                    service.startForegroundNotification(notification)
                    service.foregroundShown = true
                }

                if (!service.notificationEnabled) {
                    val killerService: Service? =
                        (binder as NotificationKillerService.Binder).service
                    if (killerService != null) {
                        val killerNotification = service.buildNotification()
                        if (killerNotification != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                killerService.startForeground(
                                    1,
                                    killerNotification,
                                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                                )
                            } else {
                                killerService.startForeground(1, killerNotification)
                            }
                        }
                        killerService.stopForeground(true)
                    }
                }
                service.unbindService(service.aliveConnection!!)
                service.aliveConnection = null
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    /**
     * Routes broadcast actions to service methods or handler messages. The handler and currentDay
     * are used with !!, so this runs after the mode 2 setup that registers it.
     */
    inner class StepReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action ?: return
            val service = this@CounterService
            // Wake locks depend on the sensor type, so they are refreshed when the forced soft
            // mode flips.
            if ("steptracker.stepcounter.pedometer.BROADCAST_CONFIG" == action) {
                val before = service.forceSoftMode
                service.applyConfig(intent, true)
                if (before != service.forceSoftMode) {
                    service.updateWakeLocks()
                }
            } else if ("steptracker.stepcounter.pedometer.ACTION_BROADCAST_REQ_DATA" == action) {
                service.scheduleUpdate(0L)
            } else if ("steptracker.stepcounter.pedometer.UPDATE_NOTIFICATION_WATER" == action) {
                try {
                    if (intent.hasExtra("key_waterinfo")) {
                        WaterStore.save(
                            context,
                            intent.getSerializableExtra("key_waterinfo") as WaterStore.WaterInfo?
                        )
                    }
                    service.startForegroundNotification(service.buildNotification())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if ("steptracker.stepcounter.pedometer.ACTION_BROADCAST_RESET_DATA" == action) {
                // The date extra is cast to Int for arg1, and message 263 ignores 0.
                val m = Message.obtain()
                m.what = 263
                m.arg1 = intent.getLongExtra("bundle_key_date", 0L).toInt()
                service.handler!!.sendMessageDelayed(m, 0L)
            } else if ("steptracker.stepcounter.pedometer.ACTION_BROADCAST_PAUSE_STEP_COUNTER" == action) {
                // Cleared so that onDestroy persists an unknown baseline time instead of
                // announcing an unexpected close.
                service.started = false
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        service.stopForeground(true)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                service.stopSelf()
            } else if ("steptracker.stepcounter.pedometer.ACTION_BROADCAST_UNEXPECTED_CLOSE" == action) {
                sendDelayedMessage(service, 264)
            } else if ("steptracker.stepcounter.pedometer.ACTION_BROADCAST_SET_STEPS" == action) {
                // All three extras must be present and non-negative. Today's hour is changed in
                // memory, other days are loaded or created, and the result is saved without
                // merging.
                val ts = intent.getLongExtra("DATE", -1L)
                val hour = intent.getLongExtra("HOUR", -1L)
                val count = intent.getLongExtra("STEP", -1L)
                if (ts >= 0L && hour >= 0L && count >= 0L) {
                    val day = service.currentDay!!
                    val target: StepRecord
                    if (ts == day.day) {
                        day.updateHour(service, hour.toInt(), count.toInt())
                        target = service.currentDay!!
                    } else {
                        target = Logger.load(service, ts) ?: StepRecord(ts, null as JSONArray?)
                        target.updateHour(service, hour.toInt(), count.toInt())
                    }

                    service.saveStepsAsync(target, false, false)
                    Toast.makeText(
                        service,
                        String.format(
                            Locale.ENGLISH,
                            "set step %d at %d on %d",
                            count,
                            hour,
                            ts
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (ActionNames.getAction(context) == action) {
                sendDelayedMessage(service, 265)
            } else if (Intent.ACTION_SCREEN_OFF == action) {
                // Screen off re-registers sensors after 500 ms and marks the screen idle. In
                // screenOffMode message 289 starts a soft session.
                service.handler!!.removeMessages(293)
                service.handler!!.sendEmptyMessageDelayed(293, 500L)
                val mode = service.screenOffMode
                service.previousIdle = service.screenIdle
                service.screenIdle = true
                if (mode) {
                    service.handler!!.sendEmptyMessage(289)
                }
                service.updateWakeLocks()
                service.lastSensorTime = SystemClock.elapsedRealtime()
            } else if (Intent.ACTION_SCREEN_ON == action) {
                // Screen on settles the soft session after 500 ms in screenOffMode.
                val mode = service.screenOffMode
                service.previousIdle = service.screenIdle
                service.screenIdle = false
                if (mode) {
                    service.handler!!.sendEmptyMessageDelayed(290, 500L)
                }
                service.updateWakeLocks()
                service.lastSensorTime = SystemClock.elapsedRealtime()
            } else if ("steptracker.stepcounter.pedometer.ACTION_BROADCAST_REQ_SERVICE_UPDATE" == action) {
                // A forced update saves the day to the database now. The test variant passes
                // fromSoft, which skips the database write.
                service.updateSteps(0, 0, true, false)
            } else if ("steptracker.stepcounter.pedometer.ACTION_BROADCAST_REQ_SERVICE_UPDATE_FOR_TEST" == action) {
                service.updateSteps(0, 0, true, true)
            } else if ("steptracker.stepcounter.pedometer.ACTION_BROADCAST_RUN_TEST_DATA" == action) {
                intent.getBooleanExtra("reset", false)
            } else if (Intent.ACTION_TIMEZONE_CHANGED == action
                || Intent.ACTION_TIME_CHANGED == action
                || Intent.ACTION_DATE_CHANGED == action
            ) {
                // Time, date or zone changes save the day and rebroadcast the current
                // configuration, which this receiver then applies through applyConfig.
                service.saveStepsAsync(service.currentDay!!, true, false)
                synchronized(LazyUtils.lock) {
                }
                val configIntent = Intent("steptracker.stepcounter.pedometer.BROADCAST_CONFIG")
                StepUtils.putConfigExtras(context, configIntent)
                context.sendBroadcast(configIntent)
            } else if ("steptracker.stepcounter.pedometer.ACTION_FORCE_SAVE_CURRENT_TIME_STEP_FOR_SYNC" == action) {
                service.updateSteps(0, 0, true, false)
            } else if (PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED == action) {
                // Clearing the cached value makes updateWakeLocks read the new idle state from
                // PowerManager. When leaving idle, sensors are checked and totals refreshed after
                // 100 ms.
                service.deviceIdle = null
                service.updateWakeLocks()
                service.log("updateIdleStatus " + service.deviceIdle)
                service.flushLog(true, service.logBuffer)
                if (!service.deviceIdle!!) {
                    service.checkReRegisterListeners()
                    service.scheduleUpdate(100L)
                }
            }
        }
    }

    companion object {

        /**
         * Held in the companion, so a new service instance can release locks taken by an earlier
         * one.
         */
        var sWakeLockLong: PowerManager.WakeLock? = null
        var sWakeLockShort: PowerManager.WakeLock? = null

        /**
         * True while a 5 s retry chain from startServiceSafely is running, so a second failure
         * does not start another chain.
         */
        @Volatile
        var sRetrying = false

        @Volatile
        var sRestartHandler: Handler? = null

        /**
         * Weak cache for getPrefs. sNotifier is the shared notification builder reused while its
         * context is unchanged.
         */
        var sPreferencesRef: WeakReference<SharedPreferences>? = null
        var sNotifier: StepNotificationBuilder? = null

        fun sendDelayedMessage(service: CounterService, what: Int) {
            service.handler!!.sendEmptyMessageDelayed(what, 0L)
        }

        /**
         * Builds the step notification from RemoteViews: fold and expanded layouts with a
         * decorated style from API 31, one content layout before that. Each shows steps, goal and
         * a progress bar. Any builder exception gives null.
         */
        fun buildStepNotification(
            context: Context,
            steps: Int,
            target: Int,
            previewPendingIntent: PendingIntent?
        ): Notification? {
            // The MIUI check runs once per process and is cached in CachedFlag.cachedValue. It
            // reads ro.miui.ui.version.name through getprop and requires a Xiaomi or POCO
            // manufacturer.
            var isNewMiui = CachedFlag.cachedValue
            if (isNewMiui == null) {
                var reader: BufferedReader? = null
                val version: String? = try {
                    val p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                    reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
                    val line = reader.readLine()
                    reader.close()
                    line
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                } finally {
                    try {
                        reader?.close()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }

                var manufacturer = Build.MANUFACTURER
                if ("unknown" == manufacturer) {
                    manufacturer = Build.BRAND
                }
                val lowerManufacturer = manufacturer?.lowercase(Locale.ROOT) ?: ""
                isNewMiui = if (!TextUtils.isEmpty(version)
                    && (lowerManufacturer.equals("xiaomi", ignoreCase = true) || lowerManufacturer.equals("poco", ignoreCase = true))
                ) {
                    // matches() needs the whole string to fit, so "V12" and "v14" match while
                    // "V11" and "V12.0" do not.
                    version != null && Pattern.compile("^[Vv]1[2-9][0-9]*").matcher(version).matches()
                } else {
                    false
                }
                CachedFlag.cachedValue = isNewMiui
            }

            // An "unknown" manufacturer falls back to the brand for the Xiaomi check used by the
            // dark-mode colours.
            val manufacturerRaw = Build.MANUFACTURER
            val brandName = if ("unknown" == manufacturerRaw) Build.BRAND else manufacturerRaw
            val lowerCaseManufacturer = brandName?.lowercase(Locale.ENGLISH) ?: ""

            val isXiaomi = TextUtils.equals("xiaomi", lowerCaseManufacturer)

            (manufacturerRaw + "").trim { it <= ' ' }.equals("samsung", ignoreCase = true)

            val res = context.packageName
            val stepsString = steps.toString()
            val targetString = "Target: $target"

            val remoteViewsFold = RemoteViews(res, R.layout.widget_notification_step_fold)
            remoteViewsFold.setProgressBar(R.id.step_progress, target, steps, false)
            remoteViewsFold.setTextViewText(R.id.tv_steps, stepsString)
            remoteViewsFold.setTextViewText(R.id.tv_target, targetString)

            val remoteViewsOpen = RemoteViews(res, R.layout.widget_notification_step_open)
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= Build.VERSION_CODES.S) {
                val low = Build.MANUFACTURER.lowercase(Locale.getDefault())
                // From API 31 the progress bar's start margin is a share of the screen width by
                // manufacturer: 5.5% on vivo, 6% on Samsung, none on OPPO and OnePlus, 10%
                // elsewhere. A 1080 px wide screen gives 108 px in the default case.
                val margin: Float = if (low.contains("vivo")) {
                    (context.resources.displayMetrics.widthPixels * 0.055).toFloat()
                } else if (low.contains("samsung")) {
                    (context.resources.displayMetrics.widthPixels * 0.06).toFloat()
                } else if (low.contains("oppo") || low.contains("oneplus")) {
                    0f
                } else {
                    (context.resources.displayMetrics.widthPixels * 0.1).toFloat()
                }
                remoteViewsOpen.setViewLayoutMargin(R.id.step_progress, RemoteViews.MARGIN_START, margin, android.util.TypedValue.COMPLEX_UNIT_PX)
            }
            remoteViewsOpen.setProgressBar(R.id.step_progress, target, steps, false)
            remoteViewsOpen.setTextViewText(R.id.tv_steps, stepsString)
            remoteViewsOpen.setTextViewText(R.id.tv_target, targetString)

            val remoteViewsContent =
                RemoteViews(res, R.layout.widget_notification_step_content_view).apply {
                    setProgressBar(R.id.step_progress, target, steps, false)
                    setTextViewText(R.id.tv_steps, stepsString)
                    setTextViewText(R.id.tv_target, targetString)

                    // Before API 24 a light background and dark text are set explicitly.
                    if (sdk < Build.VERSION_CODES.N) {
                        setInt(
                            R.id.ll_bg,
                            "setBackgroundColor",
                            Color.parseColor("#e6e9e7")
                        )
                        setInt(
                            R.id.tv_steps,
                            "setTextColor",
                            Color.parseColor("#FF222222")
                        )
                        setInt(
                            R.id.tv_steps_unit,
                            "setTextColor",
                            Color.parseColor("#FF222222")
                        )
                        setInt(
                            R.id.tv_target,
                            "setTextColor",
                            Color.parseColor("#FF222222")
                        )
                    }

                    // On API 29 and 30 in night mode the text turns white, and Xiaomi devices also
                    // get a dark background.
                    if (sdk < Build.VERSION_CODES.S
                        && sdk >= Build.VERSION_CODES.Q
                        && (context.resources.configuration.uiMode and
                            android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                        android.content.res.Configuration.UI_MODE_NIGHT_YES
                    ) {
                        if (isXiaomi) {
                            setInt(
                                R.id.ll_bg,
                                "setBackgroundColor",
                                Color.parseColor("#2d2d2c")
                            )
                        }
                        setInt(R.id.tv_steps, "setTextColor", Color.WHITE)
                        setInt(R.id.tv_steps_unit, "setTextColor", Color.WHITE)
                        setInt(R.id.tv_target, "setTextColor", Color.WHITE)
                    }
                }

            try {
                // A builder made for another context is replaced, so views and intents come from
                // the caller's context.
                val existing = sNotifier
                if (existing == null || existing.context !== context) {
                    sNotifier = StepNotificationBuilder(context)
                }

                if (sdk >= Build.VERSION_CODES.S) {
                    val builder: StepNotificationBuilder = sNotifier!!
                    builder.setCustomContentView(remoteViewsFold)
                    builder.setCustomBigContentView(remoteViewsOpen)
                } else {
                    sNotifier!!.setContent(remoteViewsContent)
                }

                if (sdk >= Build.VERSION_CODES.S) {
                    val builder: StepNotificationBuilder = sNotifier!!
                    val style: NotificationCompat.Style = NotificationCompat.DecoratedCustomViewStyle()
                    builder.setStyle(style)
                }

                val notifier: StepNotificationBuilder = sNotifier!!
                notifier.setSmallIcon(R.drawable.step_counter_noti_icon)
                notifier.setContentIntent(previewPendingIntent)
                notifier.setAutoCancel(false)
                notifier.setPriority(NotificationCompat.PRIORITY_MAX)
                notifier.setOngoing(true)
                notifier.setOnlyAlertOnce(true)
                notifier.setWhen(System.currentTimeMillis())

                return notifier.build()
            } catch (ex: Exception) {
                ex.printStackTrace()
                return null
            }
        }

        /**
         * Requests a service start. Mode -1 becomes 1, and the custom action is forwarded for the
         * alive checks in onStartCommand. From API 26 it uses a foreground-service start, which
         * requires the service to call startForeground soon after.
         */
        fun startCounterService(
            context: Context,
            customAction: String?,
            pklServiceMode: Int
        ) {
            Log.e("CounterService", "CounterService start！")
            val intent = Intent(context, CounterService::class.java)
            intent.putExtra("CounterServiceModeKey", if (pklServiceMode == -1) 1 else pklServiceMode)
            if (customAction != null) {
                intent.putExtra("pkl_bundle_key_custom_action", customAction)
            }
            Log.e("PKLLog", "PKLService startService")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * A SecurityException starts one retry chain on the main looper that tries again every 5 s
         * until a start succeeds and clears sRetrying. Other exceptions are only printed.
         */
        fun startServiceSafely(context: Context, s: String?, serviceMode: Int) {
            try {
                startCounterService(context, s, serviceMode)
                sRetrying = false
            } catch (e: SecurityException) {
                Log.e("PKLService", "PKLService start fail：${e.message};isRetrying = $sRetrying")
                if (sRetrying) {
                    return
                }
                val appContext = context.applicationContext

                Log.e("PKLService", "PKLService try restart。。。 appContext")

                if (appContext != null) {
                    sRetrying = true
                    if (sRestartHandler == null) {
                        sRestartHandler = Handler(Looper.getMainLooper())
                    }
                    sRestartHandler!!.postDelayed(object : Runnable {
                        override fun run() {
                            startServiceSafely(
                                appContext,
                                null,
                                serviceMode
                            )
                            if (sRetrying) {
                                Log.e("PKLService", "PKLService try restart again，continue retry。。。")
                                sRestartHandler!!.postDelayed(this, 5000L)
                            }
                        }
                    }, 5000L)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Writes the bundle's float only when it differs from the stored one. A missing key reads
         * as 0.0 on both sides.
         */
        fun copyBundleFloat(
            prefs: SharedPreferences,
            editor: SharedPreferences.Editor,
            bundle: Bundle,
            key: String
        ) {
            val value = bundle.getFloat(key)
            if (value != prefs.getFloat(key, 0.0f)) {
                editor.putFloat(key, value)
            }
        }
    }
}

/*
 * Application class that sets up process-wide state before any activity runs. attachBaseContext
 * first rebuilds the supported-language list and restores or clears the saved language choice. It
 * then wraps the base context through LocaleUtils and installs MultiDex. onCreate stores the
 * singleton and continues only in the main process, where the process name equals the package
 * name. There it sets up crash reporting, Glide codecs, the version preference, stats, the water
 * reminder, lifecycle callbacks, a started Flutter engine with its message channels, the
 * permission guide and step counting. Most steps have their own try/catch, so a failure is logged
 * and the later steps still run.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base

import android.app.ActivityManager
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import alarm.AlarmUtils
import alarm.DrinkReminderTask
import analytics.EventLogger
import bridge.FlutterConfig
import app.cache.StreamCacheWriter
import client.ClientRequestHandler
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import common.CollectionUtils
import androidx.core.content.ContextCompat
import app.util2.TextViewUtils
import app.alarm.ExactAlarmUtils
import app.util2.ActivityTracker as AppLifecycleCallbacks
import app.alarm.DrinkReminderManager
import app.util2.ServiceLocator
import app.prefs.AppSettings
import app.oldstore.OldDataStoreUtils
import debug.DebugFlags
import tasks.SignatureTaskHandler as CallbackAdapter
import app.drink.DrinkConfig
import encoder.DrawableEncoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder.DrinkReceiver
import handler.SignatureMessageHandler
import app.image.ImageLoaderConfig
import com.bumptech.glide.load.Option
import analytics.AnalyticsApp
import analytics.ActivityTracker
import app.locale.LanguageList
import app.locale.LanguageOption
import app.locale.LocaleUtils
import app.log.CrashHandler
import app.log.LogCrashHandler
import app.log.LogWriter
import app.log.logCommon
import app.permission.CallbackWrapper
import app.permission.DeviceUtils
import app.permission.PermissionGuide
import app.permission.PermissionLoader
import app.permission.PreferenceStore
import app.bridge.ActivityLifecycleLogger
import app.bridge.ClientHolder
import app.plugin.FastingLog as EventTracker
import app.bridge.LifecycleListener
import app.bridge.PlatformSigner
import app.bridge.PluginState
import app.util.InsightPrefs
import app.prefs.Settings2
import com.google.firebase.FirebaseApp
import stats.StatsManager
import app.startup.StepStatusMonitor
import tasks.ClientTaskHandler
import tasks.LifecycleEventHandler
import tasks.LifecycleStateHandler
import tasks.LifecycleTaskHandler
import tasks.SignatureTaskHandler
import time.DateFormatUtils
import config.ConfigUtils
import config.RemoteConfigStore as RemoteConfig
import strings.StringDecoder
import app.font.LogInitTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.InputStream
import java.util.Timer
import org.json.JSONObject

class FastingApp : MultiDexApplication() {

    /** Whether this start is the user's first (set by the splash page's start-up check). */
    var isNewUser = false

    /**
     * This runs before onCreate, so it cannot use instance or applicationContext and reads
     * preferences straight from the base context it is given. The language settings are filled in
     * before LocaleUtils.wrapContext is called, and the wrapped result is what the application is
     * attached to.
     */
    public override fun attachBaseContext(base: Context) {
        // The configured code list has its quotes stripped, is split on commas, and each code is
        // trimmed.
        val languageCodes = "".replace("\"", "").replace("'", "").split(",").map { it.trim() }
        val languageSettings = LocaleUtils.getLanguageSettings()
        val supportLanguages = ArrayList<LanguageOption>()
        // Codes are matched in list order against LanguageList.supportedLanguages. A code with no
        // match is logged and dropped. A code listed twice is added twice.
        for (code in languageCodes) {
            val option = LanguageList.supportedLanguages.firstOrNull { it.code == code }
            if (option == null) {
                Log.e("MultiLanguageUtil", "code:" + code + "")
            }
            if (option != null) {
                supportLanguages.add(option)
            }
        }
        // The shared supportLanguages list is cleared and refilled in place, not reassigned, so
        // any holder of that list sees the new contents.
        languageSettings.supportLanguages.clear()
        languageSettings.supportLanguages.addAll(supportLanguages)

        var savedLanguage: String
        // Both the preferences lookup and the read are guarded. Any failure gives the same empty
        // value that is stored when no language was chosen.
        try {
            var sharedPreferences: SharedPreferences?
            try {
                sharedPreferences = base.getSharedPreferences("language_sp", Context.MODE_PRIVATE)
            } catch (e: Exception) {
                e.printStackTrace()
                sharedPreferences = null
            }
            savedLanguage = sharedPreferences?.getString("languageSel", "") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            savedLanguage = ""
        }

        // A saved code that LocaleUtils.findLanguage no longer knows is wiped from storage and
        // from the in-memory selection, so a removed language is never applied. Otherwise the
        // saved value, chosen or empty, becomes the selection.
        if (savedLanguage != "" && LocaleUtils.findLanguage(savedLanguage) == null) {
            Log.w("MultiLanguageUtil", "之前选择的语言：" + savedLanguage + "已经被删除，清空处理！")
            try {
                var sharedPreferences: SharedPreferences?
                try {
                    sharedPreferences = base.getSharedPreferences("language_sp", Context.MODE_PRIVATE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    sharedPreferences = null
                }
                // commit() writes synchronously and returns false on a failed write, which is only
                // logged. A null result means the preferences could not be opened, and the write
                // is skipped silently.
                val committed = sharedPreferences?.edit()?.putString("languageSel", "")?.commit()
                if (committed != null && !committed) {
                    Log.e("LanguageSp", "" + "")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LocaleUtils.getLanguageSettings().selectedLanguage = ""
        } else {
            LocaleUtils.getLanguageSettings().selectedLanguage = savedLanguage
        }
        // The wrapped context goes to super, so the application's resources come from it.
        // MultiDex.install comes after super.attachBaseContext because it needs the attached
        // context.
        super.attachBaseContext(LocaleUtils.wrapContext(base))
        MultiDex.install(this)
    }


    /**
     * instance is set before anything else, so every later call in this method can use the
     * companion accessors. Everything after the process-name check is skipped in the app's other
     * processes.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        // A null result, when /proc could not be read, never equals the package name. An
        // unreadable name is therefore handled like a secondary process.
        val processName: String? = readProcessName()
        val packageName: String = getPackageName()
        val log = "FastingApp processName = $processName packageName = $packageName"
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        if (processName == packageName) {
            OldDataStoreUtils.checkNeedWriteOldSpToDeviceProtectedFile(this)
            // Firebase is initialised before Crashlytics and EventLogger use it. An exception from
            // any step here skips the rest of this block but not the rest of onCreate.
            try {
                FirebaseApp.initializeApp(this)
                DebugFlags.init(this)
                DebugFlags.enabled = true
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
                EventLogger.init(instance, "")
            } catch (e: Exception) {
                e.printStackTrace()
                logCommon("FastingApp error:" + e.message)
            }

            val oldHandler =
                Thread.getDefaultUncaughtExceptionHandler()
            // The crash logger is wrapped around the existing default handler, unless the current
            // default is already a CrashHandler, so it is not chained twice.
            if (oldHandler !is CrashHandler) {
                Thread.setDefaultUncaughtExceptionHandler(LogCrashHandler(oldHandler))
            }
            // Log setup runs on the LogWriter executor, not on the main thread.
            LogWriter.executor
                .execute(LogInitTask(-1, 1, this))

            // 初始化glide
            val imageLoaderConfig = ImageLoaderConfig.getInstance()
            val applicationContext = getApplicationContext()
            // Glide is configured once per ImageLoaderConfig. The block runs only while no Glide
            // or registry is stored, and each decoder is built only if it is still null, so
            // existing decoders are kept.
            if (applicationContext != null && (imageLoaderConfig.glide == null || imageLoaderConfig.registry == null)) {
                val glide = Glide.get(applicationContext)
                imageLoaderConfig.glide = glide
                val registry = glide.registry
                imageLoaderConfig.registry = registry
                imageLoaderConfig.resources = applicationContext.resources
                // append adds these encoders after Glide's built-in ones. prepend puts
                // StreamCacheWriter ahead of the existing InputStream encoders, so it is tried
                // first.
                registry.append(Drawable::class.java, DrawableEncoder())
                registry.append(GifDrawable::class.java, GifDrawableEncoder())
                registry.prepend(InputStream::class.java, StreamCacheWriter(glide.arrayPool))
                if (imageLoaderConfig.bitmapDecoder == null) {
                    val resources = applicationContext.resources
                    // The Downsampler shares Glide's header parsers, bitmap pool and array pool,
                    // and uses the screen's display metrics when sizing decoded bitmaps.
                    val downsampler = Downsampler(
                        registry.imageHeaderParsers,
                        resources.displayMetrics,
                        glide.bitmapPool,
                        glide.arrayPool
                    )
                    imageLoaderConfig.bitmapDecoder = StreamBitmapDecoder(downsampler, glide.arrayPool)
                }
                if (imageLoaderConfig.gifDecoder == null) {
                    val byteBufferGifDecoder = ByteBufferGifDecoder(
                        applicationContext,
                        registry.imageHeaderParsers,
                        glide.bitmapPool,
                        glide.arrayPool
                    )
                    imageLoaderConfig.gifDecoder =
                        StreamGifDecoder(registry.imageHeaderParsers, byteBufferGifDecoder, glide.arrayPool)
                }
                // A value made with Option.memory does not become part of Glide's disk cache key,
                // so storing this encoder option does not change cache identity.
                ImageLoaderConfig.streamLoader =
                    Option.memory("com.dj.FLAG_OF_ENCODER_OPTION", StreamEncoder(glide.arrayPool))
            }

            // 设置app版本号
            try {
                InsightPrefs.getInstance()
                val version = CollectionUtils.getVersionName(this)
                // The version name is saved with apply(), which writes asynchronously. A failure
                // to get the name or the preferences is only logged.
                InsightPrefs.getPrefs(this)
                    .edit()
                    .putString("app_version_name", version).apply()
            } catch (e: Exception) {
                e.printStackTrace()
                logCommon("FastingApp setAppVersionName error:" + e.message)
            }

            StatsManager.getInstance().init(this)

            try {
                // This is wrapped so that an exception from parsing the drink config or from alarm
                // setup cannot stop the Flutter setup below. A Gson parse error inside
                // initWaterTracker lands here.
                initWaterTracker()
            } catch (e: Exception) {
                e.printStackTrace()
                logCommon("FastingApp initWaterTracker error:" + e.message)
            }

            val activityTracker = AnalyticsApp.getInstance()
            StringDecoder.decode("", "")
            // Callbacks registered in Application.onCreate see every activity created from now on.
            registerActivityLifecycleCallbacks(ActivityTracker(activityTracker))

            val dartArgs = FlutterConfig.dartArgs
            val flutterPluginBridge = FlutterConfig.bridge
            StringDecoder.decode("", "")
            PluginState.context = this
            // A Flutter engine is created and its Dart entrypoint is started at application start,
            // before any Flutter screen exists. The engine is kept in PluginState for later use.
            val flutterEngine2 = FlutterEngine(this)
            val appBundlePath: String = FlutterInjector.instance().flutterLoader().findAppBundlePath()
            val entrypointName = StringDecoder.decode("", "")
            val dartEntrypoint = DartExecutor.DartEntrypoint(appBundlePath, entrypointName)
            // The entrypoint arguments are the configured dartArgs plus one extra value. That
            // value is the hashCode of the first signing signature, or a StringDecoder result when
            // there is no signature or the package lookup fails.
            val vmSettings = dartArgs.toMutableList()
            val platformSignature: String = try {
                val signatures = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures
                if (signatures.isNotEmpty()) {
                    signatures[0].hashCode().toString()
                } else {
                    StringDecoder.decode("", "")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                StringDecoder.decode("", "")
            }
            vmSettings.add(platformSignature)
            // executeDartEntrypoint passes vmSettings as the entrypoint's argument list. The
            // engine is stored in PluginState only after the entrypoint has been started.
            flutterEngine2.dartExecutor.executeDartEntrypoint(dartEntrypoint, vmSettings)
            PluginState.engine = flutterEngine2
            PluginState.bridge = flutterPluginBridge
            StringDecoder.decode("", "")
            // The tracker wraps the engine's DartExecutor and is handed to
            // ActivityLifecycleLogger, which is registered for activity callbacks.
            val tracker = EventTracker(flutterEngine2.dartExecutor)
            PluginState.tracker = tracker
            StringDecoder.decode("", "")
            registerActivityLifecycleCallbacks(
                ActivityLifecycleLogger(tracker)
            )

            // The engine is read back from PluginState, and all channel setup is skipped if it is
            // null.
            val engine = PluginState.engine
            val messenger = engine?.dartExecutor
            // Eight BasicMessageChannels are opened on the engine's messenger in three groups:
            // three signature channels sharing one SignatureProvider, three lifecycle channels and
            // two client channels. Each group uses the codec held in its Companion.client. Every
            // channel name comes from StringDecoder.decode, and the Dart side must use the same
            // name for its messages to reach the handler.
            if (messenger != null) {
                val signatureProvider = PluginState.SignatureProvider.instance
                StringDecoder.decode("", "")
                val signerChannel = StringDecoder.decode("", "")
                BasicMessageChannel(messenger, signerChannel, PlatformSigner.Companion.client.value)
                    .setMessageHandler(SignatureMessageHandler(signatureProvider, 2))
                val signerChannel1 = StringDecoder.decode("", "")
                BasicMessageChannel(messenger, signerChannel1, PlatformSigner.Companion.client.value)
                    .setMessageHandler(CallbackAdapter(signatureProvider, 7))
                val signerChannel2 = StringDecoder.decode("", "")
                BasicMessageChannel(messenger, signerChannel2, PlatformSigner.Companion.client.value)
                    .setMessageHandler(SignatureTaskHandler(signatureProvider, 7))

                StringDecoder.decode("", "")
                val lifecycleChannel = StringDecoder.decode("", "")
                BasicMessageChannel(messenger, lifecycleChannel, LifecycleListener.Companion.client.value)
                    .setMessageHandler(LifecycleTaskHandler(6))
                val lifecycleChannel1 = StringDecoder.decode("", "")
                BasicMessageChannel(messenger, lifecycleChannel1, LifecycleListener.Companion.client.value)
                    .setMessageHandler(LifecycleEventHandler(4))
                val lifecycleChannel2 = StringDecoder.decode("", "")
                BasicMessageChannel(messenger, lifecycleChannel2, LifecycleListener.Companion.client.value)
                    .setMessageHandler(LifecycleStateHandler(5))

                StringDecoder.decode("", "")
                val clientChannel = StringDecoder.decode("", "")
                BasicMessageChannel(messenger, clientChannel, ClientHolder.Companion.client.value)
                    .setMessageHandler(ClientRequestHandler(5))
                val clientChannel1 = StringDecoder.decode("", "")
                BasicMessageChannel(messenger, clientChannel1, ClientHolder.Companion.client.value)
                    .setMessageHandler(ClientTaskHandler(6))
            }

            // 初始化权限引导页
            setupGuide()


            // Step counting starts only when tracking is ready and the user has not turned it off.
            // Errors are logged and start-up continues.
            try {
                if (StepStatusMonitor.StepHelper.isStepTrackingReady(this) && !AppSettings.getInstance(
                        this
                    ).isStepCountDisabled()
                ) {
                    StepStatusMonitor.StepHelper.startStepService(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logCommon("FastingApp activationStepCount error:" + e.message)
            }

            // A daily_activity event is tracked as the last main-process start-up step.
            StringDecoder.trackEvent(this, "daily_activity")
        }
    }

    @Keep
    fun mzNightModeUseOf(): Int {
        return 0
    }

    /**
     * Sets up the PermissionGuide singleton and decides whether PermissionLoader should run on a
     * background thread. Loading is skipped only when the OS language is unchanged and both guides
     * already exist. Within that case it is also skipped when the network is down or when the last
     * check formats to the same date as now.
     */
    private fun setupGuide() {
        StringDecoder.decode("", "")
        val guide = PermissionGuide.getInstance()
        val guideChannel = StringDecoder.decode("", "")
        CallbackWrapper.getInstance().contextProvider = null
        guide.guideMode = guideChannel
        PermissionGuide.getInstance().logger = StringDecoder()
        val permissionGuide = PermissionGuide.getInstance()
        val context = getApplicationContext()
        val permissionKey = StringDecoder.decode("", "")
        val preferenceStore = PreferenceStore.getInstance()
        // If the read fails, savedLangOs stays empty, so a non-empty OS language then counts as
        // changed.
        var savedLangOs: String? = ""
        try {
            savedLangOs = preferenceStore.getPreferences(context).getString("LangOs", "")
        } catch (e: Exception) {
            // 读取失败时按空值处理
        }
        val osLanguage = PermissionGuide.getLanguage()
        val langOsChanged = !TextUtils.equals(savedLangOs, osLanguage)
        // The new OS language is stored at once with commit(), so a language change is reported on
        // one start only. The next start finds the stored and current values equal.
        if (langOsChanged) {
            val store = PreferenceStore.getInstance()
            try {
                val editor = store.getPreferences(context).edit()
                editor.putString("LangOs", osLanguage ?: "")
                editor.commit()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        permissionGuide.log("initPermission, isLongOsChanged:" + langOsChanged)
        val netAvailable = DeviceUtils.isNetworkConnected(context)
        permissionGuide.log("initPermission, isNetAvailable:" + netAvailable)
        permissionGuide.pendingTag = permissionKey
        var skipInit = false
        // Example with the language unchanged, both guides present and the network on. A last
        // check earlier the same day formats equal to now, so loading is skipped. A first start
        // after midnight formats differently, so the loader runs.
        if (!langOsChanged && permissionGuide.autoStartGuide != null && permissionGuide.appSettingGuide != null) {
            if (!netAvailable) {
                permissionGuide.log("Do not repeat init permission")
                skipInit = true
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                val lastInitTime = permissionGuide.getLastCheckTime(context)
                // 同一天内已初始化过则不再重复
                if (TextUtils.equals(
                        DateFormatUtils.formatDate(currentTimeMillis),
                        DateFormatUtils.formatDate(lastInitTime)
                    )
                ) {
                    permissionGuide.log("Do not repeat init permission")
                    skipInit = true
                }
            }
        }
        if (!skipInit) {
            // PermissionLoader gets the network and language-change flags and runs on a new plain
            // thread. setupGuide returns without waiting for it.
            Thread(PermissionLoader(permissionGuide, context, netAvailable, langOsChanged, permissionKey)).start()
        }
    }

    /**
     * Registers the ActivityTracker callbacks and, in the main process only, copies the
     * drink_config values into DrinkReminderManager. If drink reminders and exact alarms are both
     * enabled, it then schedules the next reminder, registers DrinkReceiver and may queue a
     * catch-up DrinkReminderTask. A Gson parse exception is not caught here; it propagates to the
     * caller.
     */
    fun initWaterTracker() {
        val handler = AppLifecycleCallbacks
        StringDecoder.decode("", "")
        registerActivityLifecycleCallbacks(handler)
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        val processName: String?
        val ctx = this@FastingApp
        val am2: ActivityManager =
            ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = am2.runningAppProcesses
        // The process name is looked up again through ActivityManager. A null or empty process
        // list gives an empty name, which cannot equal the package name, so setup stops after
        // registering the callbacks.
        processName = if (runningAppProcesses.isNullOrEmpty()) {
            ""
        } else {
            runningAppProcesses.filterNotNull()
                .find { it.pid == android.os.Process.myPid() }?.processName ?: ""
        }
        if (!TextUtils.equals(processName, ctx.getPackageName())) {
            return
        }
        val drinkReminderManager = ServiceLocator.getInstance(ctx).getService()
        // When useRemoteConfig is true, the drink_config entry of the remote common_config JSON is
        // used. The local config is read only if that entry was not found or the read failed. A
        // remote drink_config that exists but is empty still counts as found: it blocks the local
        // fallback, and no values are copied.
        val apk: Boolean = ConfigUtils.useRemoteConfig(this)
        var drinkConfigJson = ""
        var foundRemoteConfig = false
        if (apk) {
            try {
                var cfgName: String? = null
                // cfgName starts as null, so the remote key is always common_config.
                if (TextUtils.isEmpty(cfgName)) {
                    cfgName = "common_config"
                }
                val endpointJson = RemoteConfig.getInstance().getString(cfgName, "")
                if (!TextUtils.isEmpty(endpointJson)) {
                    val allJson = JSONObject(endpointJson)
                    if (allJson.has("drink_config")) {
                        drinkConfigJson = allJson.optString("drink_config", "")
                        foundRemoteConfig = true
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!foundRemoteConfig) {
            val authority: String = ConfigUtils.getLocalConfig(this)
            if (!TextUtils.isEmpty(authority)) {
                try {
                    val allJson = JSONObject(authority)
                    if (allJson.has("drink_config")) {
                        drinkConfigJson = allJson.optString("drink_config", "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Only these five fields are copied into the manager's existing config object; its other
        // fields keep their current values. Nothing is copied when the JSON is empty or parses to
        // null.
        if (!TextUtils.isEmpty(drinkConfigJson)) {
            val cfg: DrinkConfig? = Gson().fromJson(drinkConfigJson, DrinkConfigTypeToken().type)
            if (cfg != null) {
                val config = drinkReminderManager.config
                config.alertMaxFactor = cfg.alertMaxFactor
                config.afterFactor = cfg.afterFactor
                config.beforeFactor = cfg.beforeFactor
                config.protectFactor = cfg.protectFactor
                config.target = cfg.target
            }
        }
        val scheduler = drinkReminderManager.getReminderScheduler()
        StringDecoder.decode("", "")
        // AlarmUtils.mainActivityClass is set before any reminder is scheduled.
        AlarmUtils.mainActivityClass = MainActivity::class.java
        val context = scheduler.context
        // Both the user's drink reminder setting and exact-alarm availability must be on.
        // Otherwise nothing is scheduled and no receiver is registered.
        if (Settings2.getInstance(context).isDrinkReminderEnabled() && ExactAlarmUtils.isExactAlarmEnabled(context)) {
            scheduler.scheduleNextReminder()
            val filter = IntentFilter()
            // The receiver's action is built by TextViewUtils.buildPrefixedKey from the context
            // and a StringDecoder result, so the broadcast sender must build the same string.
            filter.addAction(TextViewUtils.buildPrefixedKey(context, StringDecoder.decode("", "")))
            // From API 26 the receiver is registered through ContextCompat with
            // RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach it. Older versions use
            // a plain registerReceiver.
            if (Build.VERSION.SDK_INT >= 26) {
                ContextCompat.registerReceiver(context, DrinkReceiver.INSTANCE, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(DrinkReceiver.INSTANCE, filter)
            }
            val nextReminder = scheduler.getNextReminderTime()
            // On the first run with reminders, the next reminder time is saved as the start time.
            // Later, once reminderInterval has passed since reminderStartTime and the next
            // reminder differs from lastReminderTime, a DrinkReminderTask runs 3 seconds later on
            // a Timer thread. Example: with a start of 10:00 and a 2 h interval, 12:30 qualifies
            // and 11:30 does not.
            if (Settings2.getInstance(context).reminderStartTime == 0L) {
                Settings2.getInstance(context).reminderStartTime = nextReminder
            } else if (System.currentTimeMillis() >= Settings2.getInstance(context).reminderStartTime + Settings2.getInstance(context).reminderInterval) {
                if (nextReminder != Settings2.getInstance(context).lastReminderTime) {
                    val timer = Timer()
                    timer.schedule(DrinkReminderTask(scheduler), 3000L);
                }
            }
        }
    }


    /**
     * Static access to the Application object. instance is lateinit, so reading it or either
     * context accessor before onCreate has set it throws UninitializedPropertyAccessException.
     */
    companion object InstanceAccessor {
        @get:JvmName("instanceValue")
        lateinit var instance: FastingApp

        @JvmStatic
        fun getInstance(): FastingApp = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        val appContext: Context
            @JvmName("appContextValue") get() = instance.applicationContext

        /**
         * /proc/<pid>/cmdline holds the process name followed by NUL bytes. The trim drops those
         * NULs along with spaces, because every character at or below space is removed. An empty
         * file makes readLine return null, and any exception, including that case, makes the
         * method return null.
         */
        private fun readProcessName(): String? {
            var processName: String? = null
            try {
                val processId = android.os.Process.myPid()
                val tempFile =
                    File("/proc/$processId/cmdline")
                var bufferedFile: BufferedReader? = null
                bufferedFile = BufferedReader(FileReader(tempFile))
                processName = bufferedFile.readLine()
                // 去掉进程名首尾的空白及控制字符
                processName = processName!!.trim { it <= ' ' }
                bufferedFile.close()
            } catch (e: Exception) {
                e.printStackTrace()
                processName = null
            }
            return processName
        }
    }
}

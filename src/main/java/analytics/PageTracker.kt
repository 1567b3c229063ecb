package analytics

import android.os.Bundle
import androidx.appcompat.widget.e1_2
import androidx.datastore.preferences.protobuf.e_2
import app.collections.CollectionUtils
import app.listeners.HomeDailyFragment
import app.locale.LanguageList
import app.locale.LocaleUtils
import logging.Logger
import app.oldstore.SettingsStore
import app.prefs.AppSettings
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment

abstract class PageTracker {

    var newUser = false

    var sessionActive = false

    val sessionId = StringDecoder.decode("", "")

    var currentPage = ""
    var previousPage = ""
    var previousName = ""
    var currentEntry = EventKey(-1, "", "")

    var stackPath = ""
    var parentPath = ""

    var pageStartTime: Long? = null

    lateinit var pageDefinitions: List<EventKey>
    lateinit var rootPages: List<String>
    lateinit var navStack: PageStack

    var flowStarted = false
    var firstPage = false

    var referrer = ""

    var reportPending: Boolean = false

    /** Set when a tracked fragment attaches; its next resume then counts as a page visit. */
    var isAttached = false

    init {
       pageDefinitions = CollectionUtils.toList(
            EventKey(
                0,
                StringDecoder.decode("", ""),
                "SplashActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "CalculateProcessActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "CalculateQuestionActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "BirthdaySetActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "GenderSetActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "HeightSetActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "WeightSetActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "BMRSetActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "TransitActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "GoalSetActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "WhyOfGoalActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "DietTypeSetActivity"
            ),
            EventKey(
                1,
                AnalyticsApp.keyX,
                AnalyticsApp.keyZ
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "TargetWeightSetActivity"
            ),
            EventKey(
                1,
                AnalyticsApp.keyW,
                AnalyticsApp.keyY
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "SummaryOneActivity"
            ),
            EventKey(
                1,
                StringDecoder.decode("", ""),
                "GuidePersonalPlanActivity"
            ),
            EventKey(
                1,
                AnalyticsApp.keyU,
                AnalyticsApp.keyU
            ),
            EventKey(
                2,
                AnalyticsApp.keyS,
                MineFragment::class.java.simpleName
            ),
            EventKey(
                2,
                AnalyticsApp.keyT,
                HomeDailyFragment::class.java.simpleName
            ),
            EventKey(
                2,
                AnalyticsApp.keyV,
                AnalyticsApp.keyV
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "CaloriesDetailActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "FoodSearchActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "CreateModifyFoodActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "CalorieBudgetActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "CalorieBudgetEditActivity"
            ),
            EventKey(
                3,
                AnalyticsApp.keyW,
                AnalyticsApp.keyA
            ),
            EventKey(
                3,
                AnalyticsApp.keyX,
                AnalyticsApp.keyB
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "FoodDetailActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "BurnedDetailActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "SportsSearchActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "CreateSportActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "SportDetailActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "WaterActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "WaterSettingActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "DrinkingWidgetActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "DailyWeightActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "DailyWeightSettingActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "HealthReportActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "BasicInfoActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "SettingActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "PersonalDataActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "MealTimeActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "NotificationsActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "FeedbackActivity"
            ),
            EventKey(
                3,
                StringDecoder.decode("", ""),
                "ScanBarcodeActivity"
            )
        )
        rootPages = CollectionUtils.singletonList("MainActivity")
        navStack = PageStack()
        reportPending = !SettingsStore.getInstance(AnalyticsApp.getAppContext()).isFlagV0;
    }

    fun leavePage(page: String) {
        if (page == currentEntry.category) {
            val start = pageStartTime
            pageStartTime = null
            val dwellSeconds = if (start != null) (System.currentTimeMillis() - start) / 1000 else 0L
            val params = buildEventParams()
            params[StringDecoder.decode("", "")] = dwellSeconds
            params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
            sendEvent(params)
            flowStarted = false
        }
    }

    fun enterPage(page: String) {
        if (rootPages.contains(page)) return

        val loggedCategory = currentEntry.category

        val matchedDef = findPage(page)
        if (matchedDef.priority != -1) {
            pageStartTime = System.currentTimeMillis()
        }

        if (currentPage != page) {
            previousPage = currentPage
            currentPage = page

            val def = findPage(page)
            if (def.priority != -1 && !(def.name == currentEntry.name && def.category == currentEntry.category)) {
                currentEntry = def
                if (firstPage) {
                    flowStarted = true
                    firstPage = false
                }

                referrer = if (flowStarted) {
                    StringDecoder.decode("", "")
                } else if (def.priority == 0) {
                    StringDecoder.decode("", "")
                } else if (navStack.items.contains(def)) {
                    StringDecoder.decode("", "")
                } else {
                    StringDecoder.decode("", "")
                }

                // Levels 0 and 2 start a new stack; returning to a page already on the stack drops what lies above it
                if (def.priority == 2 || def.priority == 0) {
                    navStack.items.clear()
                } else if (navStack.items.contains(def)) {
                    val index = navStack.items.indexOf(def)
                    navStack.items = navStack.items.subList(0, index)
                }
                navStack.items.add(def)

                if (currentEntry.priority == 0 || currentEntry.priority == 1) {
                    var pathStr = ""
                    for (e in navStack.items) pathStr = "$pathStr${if (pathStr.isEmpty()) e.name else "," + e.name}"
                    stackPath = pathStr

                    var parentStr = ""
                    if (navStack.items.size >= 1) {
                        for (i in 0 until (navStack.items.size - 1)) {
                            parentStr = "$parentStr${if (parentStr.isEmpty()) navStack.items[i].name else "," + navStack.items[i].name}"
                        }
                    }
                    parentPath = parentStr
                } else {
                    stackPath = ""
                    parentPath = ""
                }

                previousName = if (navStack.items.size >= 2) navStack.items[navStack.items.size - 2].name else ""
                e_2.m("", "", sessionId, "", "", StringDecoder.decode("", "") + navStack)
            }

            val builder = StringBuilder()
            builder.append(StringDecoder.decode("", ""))
            e1_2.p(builder, currentPage, "", "")
            e1_2.p(builder, previousPage, "", "")
            e1_2.p(builder, currentEntry.name, "", "")
            e_2.m("", "", sessionId, "", "", builder.append(previousName).toString())
        }

        val defEntry = pageDefinitions.any { it.category == page }
        if (defEntry && page != loggedCategory) {
            val params = buildEventParams()
            params[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
            sendEvent(params)
        }

    }

    fun buildEventParams(): LinkedHashMap<String, Any> {
        val params = LinkedHashMap<String, Any>()
        params[StringDecoder.decode("", "")] =
            if (AppSettings.from(FastingApp.instance.applicationContext).mode.value == 0) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }

        val context = AnalyticsApp.getAppContext()
        val selectedCode = LocaleUtils.current().selected
        var language = LocaleUtils.findOption(selectedCode) ?: LanguageList.fallback
        // No language picked by the user: follow the system locale when it is one of the offered options
        if (selectedCode == "") {
            val systemLocale = LocaleUtils.systemLocale(context)
            val match = LocaleUtils.current().options.firstOrNull {
                systemLocale.language == it.locale.language && systemLocale.country == it.locale.country
            }
            if (match != null) {
                language = match
            }
        }
        params[StringDecoder.decode("", "")] = language.code

        params[StringDecoder.decode("", "")] = previousName
        params[StringDecoder.decode("", "")] = currentEntry.name
        params[StringDecoder.decode("", "")] =
            if (newUser) 1L else 0L
        params[StringDecoder.decode("", "")] =
            if (currentEntry.priority == 2) 1L else 0L
        params[StringDecoder.decode("", "")] = referrer
        return params
    }

    abstract fun resolveName(raw: String): String

    fun findPage(category: String): EventKey {
        val matches =
            pageDefinitions.filter { it.category == category }
        return matches.firstOrNull() ?: EventKey(-1, "", "")
    }

    fun getEventName(): String = when (currentEntry.priority) {
        0, 1 -> StringDecoder.decode("", "")
        else -> StringDecoder.decode("", "")
    }

    fun sendEvent(params: LinkedHashMap<String, Any>) {
        val rawParams: MutableMap<String, Any> = LinkedHashMap()
        rawParams.putAll(params)

        when (currentEntry.priority) {
            0, 1 -> {
                params[StringDecoder.decode("", "")] = resolveName(stackPath)
                params[StringDecoder.decode("", "")] = resolveName(parentPath)
                rawParams[StringDecoder.decode("", "")] = stackPath
                rawParams[StringDecoder.decode("", "")] = parentPath
            }
        }

        val name = getEventName()
        if (name == StringDecoder.decode("", "") && !reportPending) return


        Logger.print(StringDecoder.decode("", "") + reportPending, sessionId)
        Logger.printDetail(StringDecoder.decode("", "") + params, sessionId)
        Logger.printDetail(StringDecoder.decode("", "") + rawParams, sessionId)
        val eventName = getEventName()
        val context = AnalyticsApp.getAppContext()
        val keys = params.keys.toTypedArray()
        val values = params.values.toTypedArray()
        try {
            val bundle = Bundle()
            for (i in keys.indices) {
                when (val value = values[i]) {
                    is String -> bundle.putString(keys[i], value)
                    is Long -> bundle.putLong(keys[i], value)
                }
            }
            Logger.logEvent(context, eventName, bundle, true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        if (name == StringDecoder.decode("", "") && params[StringDecoder.decode("", "")] == StringDecoder.decode("", "") && params[StringDecoder.decode("", "")] == StringDecoder.decode("", "")) {
            reportPending = false
        }
    }

    fun onPageLeave(page: String) = leavePage(page)
    fun onPageEnter(page: String) = enterPage(page)
    fun onActivityLeave(page: String) = leavePage(page)
    fun onActivityEnter(page: String) = enterPage(page)

}

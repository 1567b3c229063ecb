/*
 * Builds and keeps the sectioned calorie list that a search screen shows, and handles what happens
 * when the user returns from other screens. Each section is a CalorieSummary whose FoodEntry rows
 * are made from Workout records, which several loader holders fetch page by page. An empty query
 * reloads every section, and a non-empty query runs a paged search instead. Every loader callback
 * writes its rows into one shared summaries list and then posts that list again through the
 * results LiveData. onIntentReceived has to run before openBurnedDetails, because that method
 * passes itemId to the detail screen.
 */
package app.tracker.meal

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import androidx.appcompat.widget.e1_2
import androidx.lifecycle.MutableLiveData
import app.backup.BackupSyncManager
import app.callback.DispatchObserver
import app.callback.EventObserver2
import app.callback.LiveDataObserver
import app.callback.RouteObserver
import app.callback.ValueObserver
import app.config.CalorieSummary
import app.config.FoodEntry
import app.listeners.SearchObserver
import app.log.logCommon
import app.model.SessionRecord
import app.model.Workout
import app.model.ListResult
import app.model2.FavoriteSportLoader
import app.model2.FoodSearchModel
import app.model2.PersonalSportsLoader
import app.model2.PresetSportsLoader
import app.model2.PrimaryDaoHolder
import app.model2.RecentSportLoader
import app.model2.RecentSportModel
import app.model2.SearchSportsListCoroutine
import app.model2.SecondaryDaoHolder
import app.observer.AsyncUtils
import app.observer.Callback
import strings.StringDecoder
import logging.Logger
import app.util2.AppUtils
import app.util2.DateTimeUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.ActivityStack
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.BurnedDetailActivity

/**
 * Despite its name this class is a BaseViewModel, not an Activity, so it holds no views and talks
 * to the UI only through its LiveData fields.
 */
class CalorieSearchActivity : BaseViewModel() {

    /**
     * Cache key for the list that dayLoader keeps for loadFoodItems; reloadResults uses
     * cacheKeyExercise on the same holder.
     */
    val cacheKeyFood: String = StringDecoder.decode("", "")
    val cacheKeyExercise: String = StringDecoder.decode("", "")
    /**
     * Stays -1 until onIntentReceived reads it, and openBurnedDetails passes it on when it starts
     * BurnedDetailActivity.
     */
    var itemId = -1L
    val loading = MutableLiveData(false)
    /**
     * Each holder keeps its own cached Workout list, and that list's size is the offset of the
     * next page, so the holders must not share lists.
     */
    val foodLoader: SecondaryDaoHolder<ArrayList<Workout>> by lazy { SecondaryDaoHolder<ArrayList<Workout>>(this) }
    val searchLoader: SecondaryDaoHolder<ArrayList<Workout>> by lazy { SecondaryDaoHolder<ArrayList<Workout>>(this) }
    val dayLoader: SecondaryDaoHolder<ArrayList<Workout>> by lazy { SecondaryDaoHolder<ArrayList<Workout>>(this) }
    val summaryLoader: PrimaryDaoHolder<ArrayList<Workout>> by lazy { PrimaryDaoHolder<ArrayList<Workout>>(this) }
    val listLoader: RecentSportModel<List<SessionRecord>> by lazy { RecentSportModel<List<SessionRecord>>(this) }
    @JvmField
    val searchQuery = MutableLiveData("")
    @JvmField
    val titleText = MutableLiveData<SpannableString>()
    /**
     * Tab index as the screen sees it; resetSearch sets it after it clears the query.
     */
    val selectedTab = MutableLiveData(0)
    @JvmField
    val results = MutableLiveData<ArrayList<CalorieSummary>>()
    var state: SearchState? = null
    /**
     * Page sizes: minCount is the first page of a section and maxCount every later page; maxCount
     * also caps the "more" count on a section's last row.
     */
    val minCount: Int = 5
    val maxCount: Int = 10
    /**
     * These tab values are also indexes into the three-entry summaries list, so 1 picks its second
     * entry and 2 its third.
     */
    val tabExercise: Int = 2
    val tabFood: Int = 1

    /**
     * Subscribes to five named events; each observer gets this model and an int that the observer
     * class itself interprets.
     */
    init {
        observeEvent(StringDecoder.decode("", ""), LiveDataObserver(this, 8))
        observeEvent(StringDecoder.decode("", ""), DispatchObserver(this, 11))
        observeEvent(StringDecoder.decode("", ""), RouteObserver(this, 12))
        observeEvent(StringDecoder.decode("", ""), ValueObserver(this, 5))
        observeEvent(StringDecoder.decode("", ""), EventObserver2(this, 9))
    }

    val sectionFirst: Int = 1
    val sectionSecond: Int = 2
    val sectionThird: Int = 3
    val sectionFourth: Int = 4

    // The dispatchers' names (DispatchObserver, RouteObserver, ValueObserver) for the same sections and reload
    val firstPage get() = sectionFirst
    val secondPage get() = sectionSecond
    /**
     * Public alias that goes straight to refreshSections, so 0 refreshes every section.
     */
    fun refreshPage(sectionType: Int) = refreshSections(sectionType)

    /**
     * Makes one display row from a Workout; count and totalCount set its place in the section, and
     * extra is the number of records on the server that are not yet loaded.
     */
    fun createRow(
        workout: Workout,
        count: Int,
        totalCount: Int,
        extra: Int,
        header: String,
        defaultLimit: Int = -1,
        searchQuery: String = "",
        highlight: Boolean = true,
        item: Int = 1
    ): FoodEntry {
        var limit = defaultLimit
        val query = searchQuery
        val row = FoodEntry()
        row.title = workout.title
        val text = workout.note
        val spannable = SpannableString(text)
        // With a query, every word from FoodSearchModel.splitWords is marked in the note, so the
        // shown time text carries the highlight while the title stays plain.
        if (!TextUtils.isEmpty(query)) {
            val words: List<String> = FoodSearchModel.splitWords(query)
            for (word in words) {
                var token = word
                if (token.contains(StringDecoder.decode("", ""))) {
                    token = token.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                }
                var idx = 0
                // Bold every case-insensitive occurrence of the word in the note
                while (text.indexOf(token, idx, true).also { idx = it } >= 0) {
                    spannable.setSpan(StyleSpan(1), idx, idx + token.length, 18)
                    idx += token.length
                }
            }
        }
        if (workout.maxValue == 1)
            row.header = BaseViewModel.getString2(2131821979)
        row.isTypeZero = workout.isTypeZero()
        row.timeText = spannable
        row.viewType = item
        row.iconText = workout.tag
        // A positive defaultLimit overrides the workout's own sampleCount and sets isOverride;
        // with the default -1 the workout value is used.
        val value = if (limit > 0) limit else workout.sampleCount
        row.isOverride = limit > 0
        row.sampleCount = value
        val amount = workout.estimateValue(value)
        // The duration suffix is left off when the value is 0, so the subtitle then shows only the
        // amount and the separator.
        val suffix = if (value > 0) StringDecoder.decode("", "") + DateTimeUtils.formatDuration(value) else ""
        row.subtitle = "$amount${StringDecoder.decode("", "")}$suffix"
        row.highlight = highlight
        // Only the first row carries the section label, so header shows once for each section.
        row.isFirst = count == 0
        row.sectionLabel = if (row.isFirst) header else ""
        row.isLast = count == totalCount - 1
        workout.estimateValue(value)
        // Only the last row carries the count: with 23 on the server and 5 loaded, extra is 18,
        // which is capped to 10.
        if (row.isLast) {
            row.count =
                if (extra <= maxCount) extra else maxCount
        }
        return row
    }

    /**
     * Request codes 2 and 3 open the burned details only when the returned extra matches the
     * expected value; code 4 refreshes instead; all other codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val event = when (requestCode) {
            3 -> {
                // A null Intent gives a null result, which never equals the decoded String, so the
                // method returns early.
                val result = data?.getStringExtra(StringDecoder.decode("", ""))
                Logger.log(StringDecoder.decode("", "") + result)
                if (result != StringDecoder.decode("", "")) return
                val message = StringDecoder.decode("", "")
                Logger.log(message)
                message
            }
            2 -> {
                val result = data?.getStringExtra(StringDecoder.decode("", ""))
                if (result != StringDecoder.decode("", "")) return
                StringDecoder.decode("", "")
            }
            4 -> {
                val result = data?.getStringExtra(StringDecoder.decode("", ""))
                // Either of two returned values is accepted here, and unlike codes 2 and 3 this
                // path never opens the detail screen.
                if (result != StringDecoder.decode("", "") && result != StringDecoder.decode("", "")) return
                logCommon(StringDecoder.decode("", ""))
                // Refreshes all four sections one by one, then moves to the exercise tab;
                // resetSearch also clears any query, which sets off a full reload through the
                // observer.
                refreshSections(sectionThird)
                refreshSections(sectionSecond)
                refreshSections(sectionFirst)
                refreshSections(sectionFourth)
                resetSearch(tabExercise)
                return
            }
            else -> return
        }
        // Reached only from codes 2 and 3 once their value matched, and the event name is logged
        // before navigating.
        logCommon(event)
        openBurnedDetails()
    }

    /**
     * Either sends the user back to a BurnedDetailActivity that is already open or starts a new
     * one, and puts a boolean in the result so the caller can tell which happened.
     */
    fun openBurnedDetails() {
        val result = resultEvent.value
        // Does nothing when the base model's resultEvent already reports success.
        if (result?.success == true) return
        if (ActivityStack.InstanceHolder.getInstance() != null) {
            val activity = ActivityStack.getTopActivity()
            if (activity != null) {
                val data = Intent()
                // When the detail screen is already on the stack, the extra is false and the
                // screens above it are finished, so the user goes back to it instead of getting a
                // second copy.
                if (ActivityStack.InstanceHolder.getInstance() != null && ActivityStack.hasActivity(BurnedDetailActivity::class.java)) {
                    data.putExtra(StringDecoder.decode("", ""), false)
                    setResult(data, Activity.RESULT_OK)
                    if (ActivityStack.InstanceHolder.getInstance() != null) {
                        ActivityStack.finishAllAbove(BurnedDetailActivity::class.java)
                    }
                } else {
                    // When no detail screen is open, the extra is true and a new one is started
                    // for itemId.
                    data.putExtra(StringDecoder.decode("", ""), true)
                    setResult(data, Activity.RESULT_OK)
                    e1_2.o("", "", "", "", "", "", "", "")
                    BurnedDetailActivity.start(activity, itemId)
                }
            }
        }
        e1_2.o("", "", "", "", "", "", "", "")
    }

    /**
     * A missing Intent or a missing extra both leave itemId at -1.
     */
    override fun onIntentReceived(intent: Intent?) {
        itemId = intent?.getLongExtra(StringDecoder.decode("", ""), -1L) ?: -1L
    }

    /**
     * Sets the title, then ties the list to searchQuery, so every change of the query reloads
     * either the full sections or the first search page.
     */
    override fun onViewCreated() {
        val title = SpannableString(BaseViewModel.getString2(2131821902))
        titleText.value = title
        // observeForever has no lifecycle owner, so this observer stays registered as long as
        // searchQuery is referenced.
        searchQuery.observeForever(SearchObserver(4) { value ->
            val query = value as String? ?: ""
            if (TextUtils.isEmpty(query))
                // Tab -1 and type -1 ask reloadResults to rebuild every section from scratch;
                // passing true drops any cached paging offsets.
                reloadResults(-1, -1, true)
            else
                loadSearchPage(0, minCount, query)
        })
    }

    /**
     * Clears a non-empty query first, so the observer reloads the full sections, and then switches
     * the tab.
     */
    fun resetSearch(value: Int) {
        val query = searchQuery.value
        if (!TextUtils.isEmpty(query))
            searchQuery.setValue("")
        selectedTab.setValue(value)
    }

    /**
     * Runs the search coroutine on searchLoader starting at skip; SearchCallback gets the query
     * and skip so it can place the page it receives.
     */
    fun loadSearchPage(skip: Int, limit: Int, query: String) {
        val cache = searchLoader
        cache.runAsync(SearchCallback(this, query, skip)) { SearchSportsListCoroutine(query, cache as SecondaryDaoHolder<Any>, skip, limit, null)() }
    }

    fun loadFoodItems(skip: ArrayList<CalorieSummary>, d: Boolean) {
        val cached = dayLoader.getCached(cacheKeyFood) as? ArrayList<Workout>
        // The next page starts at the end of the cached list unless d forces a restart from index
        // 0.
        val indexBase = if (d || cached == null) 0 else cached.size
        val cache = dayLoader
        // Always asks for pages of 2 records, and RecipeListCallback gets the start index so it
        // can append or replace.
        cache.load(RecipeListCallback(indexBase, this, skip), PersonalSportsLoader(cache as SecondaryDaoHolder<Any>, 2, indexBase, null))
    }

    fun loadExerciseItems(skip: ArrayList<CalorieSummary>, d: Boolean) {
        val cached = AsyncUtils.resolveValue(listLoader) as List<*>?
        val indexBase = if (d || cached == null) 0 else cached.size
        val cache = listLoader
        // Same paging scheme as loadFoodItems, but with RecentSportModel and pages of 3.
        cache.load(LogEntriesCallback(indexBase, this, skip), RecentSportLoader(cache as RecentSportModel<Any>, 3, indexBase, null))
    }

    /**
     * Fills summaries slot tabExercise (index 2) from foodLoader; offset is the number of rows the
     * caller wants to keep on screen.
     */
    fun loadFoodSection(refresh: Boolean, offset: Int, query: ArrayList<CalorieSummary>) {
        val cached = AsyncUtils.resolveValue(foodLoader) as? ArrayList<Workout>
        val indexBase = if (refresh || cached == null) 0 else cached.size
        // Offset 0 with nothing cached asks for 5, offset 0 with 5 cached asks for 10, and offset
        // 12 asks for exactly 12, so a refresh brings back as many rows as were shown.
        val pageSize = if (offset <= minCount) if (indexBase > 0) maxCount else minCount else offset
        val cache = foodLoader
        cache.load(object : Callback<ListResult?> {
            override fun onStart() {}
            override fun onError(e: Throwable) {
                Callback.ErrorLogger.log(e)
            }
            override fun onSuccess(value: ListResult?) {
                // findItem gives null while a query is active or before the three-entry list
                // exists, and then the page is dropped without being cached or posted.
                findItem(tabExercise, this@CalorieSearchActivity, query)?.also { item ->
                    item.setTitle(AppUtils.helpers.getAppString(2131821698))
                    item.items = arrayListOf()
                    item.type = 2
                    val items = value?.items
                    var existing = AsyncUtils.resolveValue(foodLoader) as? ArrayList<Workout>
                    if (existing == null) {
                        existing = arrayListOf()
                    }
                    // The page is appended only if the cached list still ends where this request
                    // began; a refresh from 0 over 5 cached rows clears them first.
                    if (existing.size != indexBase)
                        existing.clear()
                    if (items != null) {
                        existing.addAll(items)
                    }
                    AsyncUtils.storeValue(foodLoader, existing)
                    val totalCount = existing.size
                    // The number of records on the server that are not yet loaded; it reaches
                    // createRow only through the last row's count.
                    val extra = (value?.count ?: 0) - totalCount
                    for ((index, workout) in existing.withIndex()) {
                        val row = createRow(workout, index, totalCount, extra, "")
                        item.items?.add(row)
                    }
                    // A section with rows ends with a footer entry of type 1; an empty section
                    // gets one entry of type 2 with an icon and a message instead.
                    if ((item.items?.size ?: 0) > 0) {
                        val footer = FoodEntry()
                        footer.type = 1
                        item.items?.add(footer)
                    } else {
                        val empty = FoodEntry()
                        empty.type = 2
                        empty.iconRes = R.drawable.vector_ic_calorie_results_empty
                        empty.title = AppUtils.helpers.getAppString(2131822125)
                        item.items?.add(empty)
                    }
                    postResults(query)
                }
            }
        }, PersonalSportsLoader(cache as SecondaryDaoHolder<Any>, pageSize, indexBase, null))
    }

    /**
     * Same flow as loadFoodSection, but for slot tabFood (index 1) with summaryLoader and
     * FavoriteSportLoader.
     */
    fun loadSummaryItems(refresh: Boolean, offset: Int, query: ArrayList<CalorieSummary>) {
        val cached = AsyncUtils.resolveValue(summaryLoader) as? ArrayList<Workout>
        val indexBase = if (refresh || cached == null) 0 else cached.size
        val pageSize = if (offset <= minCount) if (indexBase > 0) maxCount else minCount else offset
        val cache = summaryLoader
        cache.load(object : Callback<ListResult?> {
            override fun onStart() {}
            override fun onError(e: Throwable) {
                Callback.ErrorLogger.log(e)
            }
            override fun onSuccess(value: ListResult?) {
                // Drops the page while a query is active, so results from before a search started
                // do not overwrite the search list.
                if (!TextUtils.isEmpty(searchQuery.value)) return
                findItem(tabFood, this@CalorieSearchActivity, query)?.also { item ->
                    item.setTitle(AppUtils.helpers.getAppString(2131821040))
                    item.items = arrayListOf()
                    item.type = 1
                    val items = value?.items
                    var existing = AsyncUtils.resolveValue(summaryLoader) as? ArrayList<Workout>
                    if (existing == null) {
                        existing = arrayListOf()
                    }
                    if (existing.size != indexBase)
                        existing.clear()
                    if (items != null) {
                        existing.addAll(items)
                    }
                    AsyncUtils.storeValue(summaryLoader, existing)
                    val totalCount = existing.size
                    val extra = (value?.count ?: 0) - totalCount
                    for ((index, workout) in existing.withIndex()) {
                        val row = createRow(workout, index, totalCount, extra, "")
                        item.items?.add(row)
                    }
                    if ((item.items?.size ?: 0) > 0) {
                        val footer = FoodEntry()
                        footer.type = 1
                        item.items?.add(footer)
                    } else {
                        val empty = FoodEntry()
                        empty.type = 2
                        empty.iconRes = R.drawable.vector_ic_calorie_results_empty
                        empty.title = AppUtils.helpers.getAppString(2131822125)
                        item.items?.add(empty)
                    }
                    postResults(query)
                }
            }
        }, FavoriteSportLoader(cache as PrimaryDaoHolder<Any>, pageSize, indexBase, null))
    }

    /**
     * Tab -1 rebuilds everything into a new list; any other tab reloads only its own sections into
     * the list that is already posted, and type limits the first tab to one section.
     */
    fun reloadResults(selectedTab: Int, type: Int, d: Boolean) {
        val summaries: ArrayList<CalorieSummary> =
            if (selectedTab == -1) arrayListOf() else results.value ?: arrayListOf()
        // The three placeholders give findItem the size it checks for, so later callbacks can fill
        // slots 1 and 2 by index.
        if (selectedTab == -1) {
            val spacer = CalorieSummary()
            spacer.type = 0
            summaries.add(spacer)
            summaries.add(CalorieSummary())
            summaries.add(CalorieSummary())
        }
        if (selectedTab == 0 || selectedTab == -1) {
            if (type == -1 || type == sectionThird) loadFoodItems(summaries, d)
            if (type == -1 || type == sectionSecond) loadExerciseItems(summaries, d)
            if (type == -1 || type == sectionFourth) {
                val cached = dayLoader.getCached(cacheKeyExercise) as? ArrayList<Workout>
                val indexBase = if (d || cached == null) 0 else cached.size
                // minCount is fixed at 5, so this always asks for maxCount, 10 rows.
                val pageSize = if (minCount < 0) 0 else maxCount
                val cache = dayLoader
                cache.load(RecentMealsCallback(indexBase, this, summaries), PresetSportsLoader(cache as SecondaryDaoHolder<Any>, pageSize, indexBase, null))
            }
        }
        if (selectedTab == tabFood || selectedTab == -1) loadSummaryItems(d, 0, summaries)
        if (selectedTab == tabExercise || selectedTab == -1) loadFoodSection(d, 0, summaries)
        // Posting at once shows the placeholders; every loader posts this same list again when it
        // finishes.
        if (selectedTab == -1) postResults(summaries)
    }

    /**
     * Type 0 reloads every section and 1 to 4 reload one; each reload restarts from index 0.
     */
    fun refreshSections(sectionType: Int) {
        // Returns at once when nothing has been posted yet, since the loaders need the current
        // list to fill.
        val summaries = results.value ?: return
        val cached = AsyncUtils.resolveValue(foodLoader) as? ArrayList<Workout>
        if (sectionType == 0 || sectionType == sectionFirst)
            // Passing the cached size as offset keeps the number of visible rows, as the paging
            // rule in loadFoodSection shows.
            loadFoodSection(true, cached?.size ?: 0, summaries)
        if (sectionType == 0 || sectionType == sectionSecond)
            loadFoodItems(summaries, true)
        if (sectionType == 0 || sectionType == sectionThird)
            loadExerciseItems(summaries, true)
        if (sectionType == 0 || sectionType == sectionFourth) {
            val cached = AsyncUtils.resolveValue(summaryLoader) as? ArrayList<Workout>
            loadSummaryItems(true, cached?.size ?: 0, summaries)
        }
    }

    /**
     * postValue lets loader callbacks publish from any thread; LiveData passes only the last
     * posted list to its observers.
     */
    fun postResults(items: ArrayList<CalorieSummary>) {
        results.postValue(items)
    }

    /**
     * Inner class, so each instance keeps a reference to its model; index starts at -1.
     */
    inner class SearchState {
        var section: CalorieSummary? = null
        var label = ""
        var hint = ""
        var index = -1
    }

    companion object {
        // Sections are only available while no search is active and all three are present
        @JvmStatic
        fun findItem(type: Int, activity: CalorieSearchActivity, list: ArrayList<CalorieSummary>): CalorieSummary? {
            // With no query and three entries, type 1 gives the second entry and type 2 the third;
            // otherwise the result is null and the caller skips its update.
            val query = activity.searchQuery.value
            return if (!TextUtils.isEmpty(query) || list.size != 3) null else list[type]
        }

        /**
         * Asks the backup sync manager for the app instance to refresh, which happens only while a
         * user is signed in.
         */
        @JvmStatic
        fun refreshAccount(activity: CalorieSearchActivity) {
            BackupSyncManager.refreshIfSignedIn(BackupSyncManager.Companion.getInstance(BaseViewModel.getApp()))
        }
    }

}

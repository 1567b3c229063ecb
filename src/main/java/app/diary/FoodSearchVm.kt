/*
 * Keeps four lazily made repositories, three list sources plus the search model, and turns their
 * cached results into RecyclerViewModel sections posted through resultsLive. Browsing uses exactly
 * three sections indexed by tabRecent, tabMeals and tabCustom. A non-blank query replaces them
 * with one search section, and a blank query rebuilds the three. Picks live in foodItemsLive and
 * are added and removed by the pair of code and title; addResult, updateItem and handleFoodDeleted
 * recompute totalCaloriesLive. saveEntries turns the picks into Tasks for the meal chosen by
 * selectTab and sets the page result with code -1 once they are stored.
 */
package app.diary

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.callback.DispatchObserver
import app.callback.EventObserver2
import app.callback.LiveDataObserver
import app.callback.RouteObserver
import app.callback.ValueObserver
import app.callback.ViewObserver
import app.config.DialogState
import app.config.FoodPresenter
import app.config.ProgressViewModel
import app.config.RecyclerViewModel
import app.model.DayResult
import app.model.Product
import app.model.Task
import app.model.TaskListResponse
import app.model2.addTodayEatFood
import app.model2.DelEatFoodTask
import app.model2.DelFavoriteFood
import app.model2.FavoriteFoodModel
import app.model2.FoodDeleter
import app.model2.FoodPresetHolder
import app.model2.FoodSearchModel
import app.model2.GetEatFoodList
import app.model2.GetFavoriteFood
import app.model2.PersonalFoodListCoroutine
import app.model2.SearchFoodServerTask
import app.model2.searchFoodLocal
import app.model2.WeightPlanModel
import app.observer.AsyncUtils
import app.observer.Callback
import app.util2.AppStrings
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import logging.Logger
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan.ScanBarcodeActivity
import strings.StringDecoder
import java.io.Serializable
import java.util.Locale

// Food search: the recent / favourite / custom tabs, the keyword search and the foods picked to log.
class FoodSearchVm : BaseViewModel() {

    /**
     * Each repository is created on first use; its cached result, read through
     * AsyncUtils.resultOf, feeds the build methods, findProduct and the paging offsets.
     */
    val foodRepo: WeightPlanModel<DayResult> by lazy { WeightPlanModel<DayResult>(this) }
    val mealsRepo: FavoriteFoodModel<DayResult> by lazy { FavoriteFoodModel<DayResult>(this) }
    val recentRepo: FoodPresetHolder<ArrayList<Product>> by lazy { FoodPresetHolder<ArrayList<Product>>(this) }
    /**
     * The JVM getter of the lazy property is renamed so it cannot clash with the JVM signature of
     * getSearchRepo below.
     */
    @get:JvmName("lazySearchRepo")
    private val searchRepo: FoodSearchModel by lazy { FoodSearchModel(this) }

    fun getSearchRepo(): FoodSearchModel = searchRepo

    @JvmField val foodItemsLive = MutableLiveData<ArrayList<FoodRow>>(ArrayList())
    @JvmField val resultsLive = MutableLiveData<ArrayList<RecyclerViewModel>>()
    @JvmField val queryLive = MutableLiveData("")
    @JvmField val loadingLive = MutableLiveData(false)
    @JvmField val hasSearchLive = MutableLiveData(false)
    @JvmField val countLive = MutableLiveData<Int>()
    @JvmField val iconResLive = MutableLiveData<Int>()
    @JvmField val isEmptyLive = MutableLiveData(true)
    @JvmField val titleLive = MutableLiveData<SpannableString>()
    @JvmField val titleResLive = MutableLiveData<Int>()
    @JvmField val totalCaloriesLive = MutableLiveData(0)
    @JvmField val noInfoStr = MutableLiveData<String>()
    @JvmField val resultTextRes = MutableLiveData<Int>()

    /**
     * Indexes of the three browse sections inside resultsLive; tabFoods tags the rows of search
     * results.
     */
    val tabRecent: Int = 0
    val tabMeals: Int = 1
    val tabCustom: Int = 2
    val tabFoods: Int = 3
    val tabFavorites: Int = 4

    /**
     * modeKeywordSearch adds a server lookup after the local one; any other value of searchMode
     * searches locally only.
     */
    @JvmField val modeKeywordSearch: Int = 0
    @JvmField val modeNameSearch: Int = 1
    @JvmField var searchMode: Int = modeKeywordSearch

    /**
     * -1 means no date yet; updateDateLabel turns it into the current time.
     */
    var selectedDate: Long = -1L
    /**
     * selectedTab is the meal (0 to 3) the picks are logged to; currentTab is the value last
     * passed to loadTab, -1 before any.
     */
    var selectedTab: Int = 0
    var currentTab: Int = -1
    var searchSource: Job? = null
    var resultCallback: ((String?) -> Unit)? = null
    var pendingClick: EmptyDrawer? = null

    private val pageSize = 20

    /**
     * Whitespace-only text counts as not searching, so the build methods below still run for it.
     */
    fun isSearching(): Boolean = !isBlank(queryLive.value)

    fun setQuery(query: String?, persist: Boolean) {
        if (persist) searchRepo.lastQuery = query ?: ""
        // Writing only on change keeps queryLive observers from being notified again with the same
        // text.
        if (queryLive.value != query) queryLive.value = query
    }

    init {
        observeEvent(StringDecoder.decode("", ""), DispatchObserver(this, 8))
        observeEvent(StringDecoder.decode("", ""), RouteObserver(this, 9))
        observeEvent(StringDecoder.decode("", ""), ValueObserver(this, 3))
        observeEvent(StringDecoder.decode("", ""), EventObserver2(this, 6))
        observeEvent(StringDecoder.decode("", ""), LiveDataObserver(this, 6))
        observeEvent(StringDecoder.decode("", ""), ViewObserver(this, 5))
    }

    override fun onIntentReceived(intent: Intent?) {
        // A missing intent or extra selects meal 0 and leaves the date at -1.
        selectTab(intent?.getIntExtra(StringDecoder.decode("", ""), 0) ?: 0)
        selectedDate = intent?.getLongExtra(StringDecoder.decode("", ""), -1L) ?: -1L
    }

    // the code read by the barcode screen goes to the activity's resultCallback, which looks the food up
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ScanBarcodeActivity.REQUEST_BARCODE && resultCode == Activity.RESULT_OK) {
            resultCallback?.invoke(data?.getStringExtra(StringDecoder.decode("", "")))
        }
    }

    // the meal the picked foods are logged to: 0 breakfast, 1 lunch, 2 dinner, 3 snack
    fun selectTab(tab: Int) {
        // Out-of-range input falls back to 0: selectTab(7) shows the first title and icon.
        selectedTab = if (tab in 0..3) tab else 0
        titleResLive.value = mealTitles[selectedTab]
        iconResLive.value = mealIcons[selectedTab]
    }

    private val mealTitles = intArrayOf(2131820690, 2131821374, 2131820874, 2131821970)
    private val mealIcons = intArrayOf(
        R.drawable.vector_ic_calorie_food_breakfast,
        R.drawable.vector_ic_calorie_food_launch,
        R.drawable.vector_ic_calorie_food_dinner,
        R.drawable.vector_ic_calorie_food_snack
    )

    fun mapTabToType(): Int = selectedTab

    fun updateDateLabel() {
        if (selectedDate < 0) selectedDate = System.currentTimeMillis()
    }

    // tab -1 reloads the three sections from the start
    fun loadTab(tab: Int, isManual: Boolean) {
        currentTab = tab
        // Sections are reused only for a single-tab reload of a three-section list; tab -1, no
        // list yet, or the one-section search list all get three fresh sections.
        val rows: ArrayList<RecyclerViewModel> =
            if (tab == -1 || resultsLive.value?.size != 3) arrayListOf(RecyclerViewModel(), RecyclerViewModel(), RecyclerViewModel())
            else resultsLive.value!!
        // isManual is passed as the refresh flag: true restarts at 0, false continues after the
        // cached rows; count 0 asks for one page of 20.
        if (tab == -1 || tab == tabRecent) loadFoods(isManual, 0, rows)
        if (tab == -1 || tab == tabMeals) loadMealsTab(isManual, 0, rows)
        if (tab == -1 || tab == tabCustom) loadRecentTab(isManual, 0, rows)
        // For a full reload the fresh sections are posted right after the three loads are started;
        // single-tab loads post nothing here.
        if (tab == -1) postItems(rows)
    }

    /**
     * Paging start: 0 on refresh or with nothing cached, else the cached count, so 40 cached rows
     * without refresh give 40.
     */
    private fun offsetOf(refresh: Boolean, cached: Int?): Int = if (refresh || cached == null) 0 else cached

    fun loadFoods(refresh: Boolean, count: Int, rows: ArrayList<RecyclerViewModel>) {
        val start = offsetOf(refresh, (AsyncUtils.resultOf(foodRepo))?.tasks?.size)
        // At least one page: count 5 gives 20, count 35 gives 35.
        val limit = if (count > pageSize) count else pageSize
        // The start offset goes to both the loader and the task, and the repository is handed to
        // the task under a widened type argument.
        @Suppress("UNCHECKED_CAST")
        foodRepo.load(SnackListLoader(start, this, rows), GetEatFoodList(foodRepo as WeightPlanModel<Any>, start, limit, null))
    }

    fun loadMealsTab(refresh: Boolean, count: Int, rows: ArrayList<RecyclerViewModel>) {
        val start = offsetOf(refresh, (AsyncUtils.resultOf(mealsRepo))?.products?.size)
        val limit = if (count > pageSize) count else pageSize
        @Suppress("UNCHECKED_CAST")
        mealsRepo.load(MealListLoader(start, this, rows), GetFavoriteFood(mealsRepo as FavoriteFoodModel<Any>, start, limit, null))
    }

    fun loadRecentTab(refresh: Boolean, count: Int, rows: ArrayList<RecyclerViewModel>) {
        val start = offsetOf(refresh, AsyncUtils.resultOf(recentRepo)?.size)
        val limit = if (count > pageSize) count else pageSize
        @Suppress("UNCHECKED_CAST")
        recentRepo.load(ResultsLoader(start, this, rows), PersonalFoodListCoroutine(recentRepo as FoodPresetHolder<Any>, start, limit, null))
    }

    // the eaten-foods section (tabRecent)
    fun buildFoodRows(rows: ArrayList<RecyclerViewModel>) {
        // Only fills a three-section browse list, and never while a query is active, so the search
        // section is not replaced.
        if (rows.size != 3 || isSearching()) return
        val day = AsyncUtils.resultOf(foodRepo)
        val tasks = day?.tasks ?: ArrayList()
        val tab = rows[tabRecent]
        tab.setHeader(AppStrings.getString(2131821040))
        tab.items = ArrayList()
        tasks.forEachIndexed { idx, task ->
            val product = task.owner ?: Product().also { it.title = task.title }
            // The last row is marked expanded only when goal exceeds the rows shown: goal 25 with
            // 20 tasks expands it, goal 20 does not.
            val row = createItemRow(product, idx, tasks.size, (day?.goal ?: 0) - tasks.size, tabRecent, "")
            // an eaten entry is known by the time it was logged
            row.id = task.firstSeen.toString()
            row.checked = foodItemsLive.value?.any { it.valueText == row.id && it.name == row.title } == true
            tab.items?.add(row)
        }
        tab.items?.add(footerOrEmpty(tab))
        postItems(rows)
    }

    // the favourite-foods section (tabMeals)
    fun buildMealsRows(rows: ArrayList<RecyclerViewModel>) {
        if (rows.size != 3 || isSearching()) return
        val day = AsyncUtils.resultOf(mealsRepo)
        val products = day?.products ?: ArrayList()
        val tab = rows[tabMeals]
        tab.setHeader(AppStrings.getString(2131821038))
        tab.items = ArrayList()
        products.forEachIndexed { idx, product ->
            tab.items?.add(createItemRow(product, idx, products.size, (day?.goal ?: 0) - products.size, tabMeals, ""))
        }
        tab.items?.add(footerOrEmpty(tab))
        postItems(rows)
    }

    private fun footerOrEmpty(tab: RecyclerViewModel): FoodPresenter {
        // Counted before the footer itself is added, so zero means the section holds no food rows.
        val count = tab.items?.size ?: 0
        val p = FoodPresenter()
        // No rows gives a type-2 row holding the empty icon and message; otherwise a type-1 row
        // marked expanded.
        if (count <= 0) {
            p.rowType = 2
            val message = DialogState()
            p.dialog = message
            message.iconRes = R.drawable.vector_ic_calorie_results_empty
            message.setMessage(AppStrings.getString(2131822130))
        } else {
            p.expanded = true
            p.rowType = 1
        }
        return p
    }

    /**
     * The row id is the product code, which the checked test pairs with the title; expanded is set
     * only on the last row and only when limit is positive.
     */
    fun createItemRow(product: Product, idx: Int, size: Int, limit: Int, tab: Int, header: String): FoodPresenter {
        val row = FoodPresenter()
        row.title = product.title
        row.subtitle = product.subtitle ?: ""
        row.iconText = product.imageUrl
        row.id = product.code
        row.rowType = 0
        row.checked = foodItemsLive.value?.any { it.valueText == product.code && it.name == product.title } == true
        row.expanded = idx == size - 1 && limit > 0
        return row
    }

    fun postItems(rows: ArrayList<RecyclerViewModel>) {
        // isEmptyLive follows the number of sections, not of rows, so both the three browse
        // sections and the single search section give false.
        isEmptyLive.value = rows.isEmpty()
        resultsLive.value = rows
    }

    // posts the search results as one section; null shows the empty message
    fun postSections(loading: Boolean, result: TaskListResponse?) {
        hasSearchLive.value = loading
        val section = RecyclerViewModel()
        section.items = ArrayList()
        // A null response shows only the empty-message row; total minus the items shown drives the
        // last row's expanded flag.
        val items = result?.items ?: ArrayList()
        items.forEachIndexed { idx, product ->
            section.items?.add(createItemRow(product, idx, items.size, (result?.total ?: 0) - items.size, tabFoods, ""))
        }
        section.items?.add(footerOrEmpty(section))
        postItems(arrayListOf(section))
    }

    // local search first; in keyword mode the server is asked next, falling back on the local result
    fun search(query: String?) {
        if (isBlank(query)) {
            loadTab(-1, true)
            return
        }
        val text = query!!.trim()
        // The trimmed text doubles as the tag that ties this search to searchRepo.lastFilter.
        val tag = text
        // The mode is captured now so the handlers can compare it with searchMode when results
        // arrive.
        val mode = Ref.IntRef()
        mode.element = searchMode
        hasSearchLive.value = true
        val words = FoodSearchModel.splitWords(text)
        if (mode.element != modeKeywordSearch) {
            searchRepo.runAsync(SearchResultObserver(this, text, tag, mode.element)) {
                searchRepo.searchFoodLocal(words, text, 0, pageSize)
            }
            return
        }
        searchRepo.runAsync(object : Callback<TaskListResponse?> {
            override fun onStart() {}
            override fun onSuccess(result: TaskListResponse?) {
                val cached = Ref.ObjectRef<TaskListResponse>()
                // A result already cached in searchRepo is reused only when it was stored under
                // the same tag.
                if (searchRepo.lastFilter == tag) cached.element = AsyncUtils.resultOf(searchRepo)
                // The server query asks for the first page in the device language; the local
                // result and any cached one go to ResultsUpdater with it.
                searchRepo.load(
                    ResultsUpdater(cached, result, this@FoodSearchVm, tag, text, mode),
                    SearchFoodServerTask(text, Locale.getDefault().language, 0, pageSize, null)
                )
            }
            override fun onError(e: Throwable) {
                Callback.ErrorLogger.log(e)
            }
        }) { searchRepo.searchFoodLocal(words, text, 0, pageSize) }
    }

    fun addResult(code: String, tab: Int, title: String, added: Boolean) {
        val list = foodItemsLive.value ?: ArrayList()
        if (added) {
            // The same code and title are never picked twice, while removal drops every match.
            if (list.none { it.valueText == code && it.name == title }) {
                list.add(FoodRow(title, tab, code, findProduct(code, title)))
            }
        } else {
            list.removeAll { it.valueText == code && it.name == title }
        }
        foodItemsLive.value = list
        totalCaloriesLive.value = totalCalories(list)
    }

    fun findProduct(code: String, title: String): Product? {
        // Gathers cached products in this order: recentRepo's list, mealsRepo's products, the
        // products of foodRepo's entries, then searchRepo's items.
        val all = ArrayList<Product>()
        AsyncUtils.resultOf(recentRepo)?.let { all.addAll(it) }
        AsyncUtils.resultOf(mealsRepo)?.products?.let { all.addAll(it) }
        AsyncUtils.resultOf(foodRepo)?.tasks?.forEach { task -> task.owner?.let { all.add(it) } }
        AsyncUtils.resultOf(searchRepo)?.items?.let { all.addAll(it) }
        // Exact code and title first, else the first product with that title, else null: a Milk
        // with code B is returned when no Milk has code A.
        return all.firstOrNull { it.code == code && it.title == title } ?: all.firstOrNull { it.title == title }
    }

    fun onItemClicked(name: String, tab: Int, code: String, added: Boolean) {
        addResult(code, tab, name, added)
        refresh()
    }

    fun refresh() {
        val rows = resultsLive.value ?: return
        // Every visible row is re-marked from the picks by title and id, then the same list is
        // re-posted so observers redraw it.
        val picked = foodItemsLive.value ?: ArrayList()
        rows.forEach { section ->
            section.items?.forEach { row ->
                row.checked = picked.any { it.name == row.title && it.valueText == row.id }
            }
        }
        resultsLive.value = rows
        totalCaloriesLive.value = totalCalories(picked)
    }

    // calories of the picked foods, one default serving each
    private fun totalCalories(rows: List<FoodRow>): Int = rows.sumOf { row ->
        val food = row.food ?: return@sumOf 0.0
        // Picks without a product add 0; each other pick adds the baseValue its populated Task
        // ends with, using the unit of food.mode or 1 when that unit is missing, and the sum is
        // rounded once, so 100.4 three times gives 301.
        val entry = Task()
        entry.populate(food, -1L, 0, mapTabToType(), food.unitFor(food.mode)?.baseValue ?: 1f, food.mode)
        entry.owner = food
        entry.baseValue.toDouble()
    }.roundToInt()

    fun toSummaryList(): ArrayList<ProgressViewModel> {
        val list = ArrayList<ProgressViewModel>()
        foodItemsLive.value?.forEach { row ->
            val item = ProgressViewModel()
            item.title = row.food?.imageUrl ?: ""
            item.subtext = row.name
            item.subtitle = row.food?.subtitle ?: ""
            item.tab = row.tab
            item.name = row.name
            item.code = row.valueText
            list.add(item)
        }
        return list
    }

    fun updateItem(product: Product) {
        val list = foodItemsLive.value ?: return
        // Matched by title only; just the first pick with that title gets the new product.
        val idx = list.indexOfFirst { it.name == product.title }
        if (idx >= 0) {
            list[idx].food = product
            foodItemsLive.value = list
            totalCaloriesLive.value = totalCalories(list)
        }
    }

    fun handleFoodDeleted(name: String) {
        val list = foodItemsLive.value ?: return
        // Removes every pick with that name, whatever its code.
        list.removeAll { it.name == name }
        foodItemsLive.value = list
        totalCaloriesLive.value = totalCalories(list)
    }

    // confirmed delete of the long-pressed row
    fun onItemClick(entity: EmptyDrawer) {
        // The repository that deletes depends on the row's section: eaten entries go by their time
        // id (-1 when it is not a number), favourites and every other tab by title.
        @Suppress("UNCHECKED_CAST")
        when (entity.tab) {
            tabRecent -> foodRepo.load(ReloadCallback(entity.id, this, entity.title), DelEatFoodTask(foodRepo as WeightPlanModel<Any>, entity.id.toLongOrNull() ?: -1L, null))
            tabMeals -> mealsRepo.load(ReloadCallback(entity.id, this, entity.title), DelFavoriteFood(mealsRepo as FavoriteFoodModel<Any>, entity.title, null))
            else -> recentRepo.load(ReloadCallback(entity.id, this, entity.title), FoodDeleter(recentRepo as FoodPresetHolder<Any>, entity.title, null))
        }
        pendingClick = null
    }

    fun trackEvent() {
        Logger.log(selectedTab.toString())
    }

    // logs the picked foods to the selected meal at the given time (-1: now), then closes the page
    fun saveEntries(items: ArrayList<FoodRow>, time: Long, needToast: Boolean) {
        // Picks without a product are skipped; if none remain, nothing is saved and no result is
        // set.
        val entries = ArrayList<Task>()
        items.forEach { row ->
            val food = row.food ?: return@forEach
            val entry = Task()
            // Built with the same meal type and default amount as totalCalories, but with the
            // chosen time.
            entry.populate(food, time, 0, mapTabToType(), food.unitFor(food.mode)?.baseValue ?: 1f, food.mode)
            entries.add(entry)
        }
        if (entries.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        with(foodRepo as WeightPlanModel<Any?>) { runAsync(object : Callback<Any?> {
            override fun onStart() {}
            override fun onSuccess(result: Any?) {
                // On success the picks are cleared and the result is set with code -1, which is
                // Activity.RESULT_OK.
                foodItemsLive.value = ArrayList()
                val intent = Intent()
                intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                setResult(intent, -1)
            }
            override fun onError(e: Throwable) {
                Callback.ErrorLogger.log(e)
            }
        }) { addTodayEatFood(entries, needToast) } }
    }

    /**
     * A pick: name and valueText identify it, tab records its section, and food is the product
     * used for totals and saving.
     */
    class FoodRow(
        var name: String = "",
        var tab: Int = 0,
        var valueText: String = "",
        var food: Product? = null
    ) : Serializable

    /**
     * The long-pressed row that onItemClick deletes: id is an eaten entry's time or a product
     * code, tab its section.
     */
    class EmptyDrawer(
        var title: String = "",
        var id: String = "",
        var tab: Int = 0
    )

    companion object {
        @JvmStatic
        fun isBlank(text: String?): Boolean = text == null || TextUtils.isEmpty(text.trim())

        @JvmStatic
        fun logDebug(message: String) {
            Logger.log(message)
        }

        @JvmStatic
        fun removeByName(code: String, list: ArrayList<FoodRow>?) {
            list?.removeAll { it.valueText == code }
        }

        /**
         * valueText is the entry's time, the same id that buildFoodRows gives eaten rows.
         */
        @JvmStatic
        fun fromEntry(task: Task): FoodRow =
            FoodRow(task.title ?: "", 0, task.firstSeen.toString(), task.owner)

        // shows a search response if it still answers the current query; an empty server answer
        // falls back on the local result kept under the same tag
        @JvmStatic
        fun applyMealResult(vm: FoodSearchVm, query: String?, response: TaskListResponse?, tag: String?, mode: Int, fromServer: Boolean) {
            // Stale answers are dropped: a response for egg that arrives after the query became
            // eggs, or after searchMode changed, shows nothing.
            if (query != vm.queryLive.value?.trim() || mode != vm.searchMode) return
            var shown = response
            // Only server answers fall back, and only onto the result cached under the same tag.
            if (fromServer && shown?.items.isNullOrEmpty() && vm.getSearchRepo().lastFilter == tag) {
                shown = AsyncUtils.resultOf(vm.getSearchRepo())
            }
            vm.postSections(false, shown)
        }
    }
}

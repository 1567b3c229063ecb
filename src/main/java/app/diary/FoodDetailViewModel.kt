/*
 * Backs a food detail screen: it reads launch parameters from the intent, restores the product,
 * unit and flag bits from saved state, then loads the food either from an existing diary entry
 * (startTime is not -1) or by a detail lookup followed by a remote refresh. The current Product
 * lives in foodHolder() and the loaded diary Task in weightHolder(), and most methods read them
 * from there rather than from arguments. Every change to the input text reaches updateAmount
 * through refreshAmount, which rebuilds the unit label, calorie text and display list.
 * onIntentReceived must run before onViewCreated, because loadData dereferences detailParams with
 * !!. submit either rewrites the loaded entry or saves the product and adds a new entry, and then
 * returns a result intent.
 */
package app.diary

import android.content.Intent
import android.os.Bundle
import android.text.BidiFormatter
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.backup.BackupSyncManager
import app.chart.ui.PieSlice
import com.jeremyliao.liveeventbus.LiveEventBus
import datasource.BaseRepository
import app.observer.Callback
import detailitem.DisplayItem
import detailitem.FoodSection
import detailitem.HeaderItem
import detailitem.IndentedItem
import detailitem.Spacer
import detailitem.TextPair
import detailitem.TextViewModel
import app.callback.DispatchObserver
import app.callback.RouteObserver
import app.callback.ValueObserver
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity
import app.log.logCommon
import app.log.logException
import logging.Logger
import app.model.Product
import app.model.SearchResult
import app.model.Task
import app.listeners.ModifyFoodObserver
import app.model2.addTodayEatFood
import app.model2.CommodityFoodDetailTask
import app.model2.FavoriteFoodModel
import app.model2.fetchFoodDetail
import app.model2.FoodPresetHolder
import app.model2.FoundFoodDetailTask
import app.model2.GetDayEatFood
import app.model2.IsFavoriteFoodCoroutine
import app.model2.personalFoodDetail
import app.model2.insertPresetFoodIfNeed
import app.model2.WeightPlanModel
import app.config.DialogState
import app.config.LogSetting
import strings.StringDecoder
import analytics.EventLogger
import app.util2.AppUtils
import app.util2.TextViewUtils
import kotlin.math.roundToInt

/**
 * 食物详情ViewModel
 */
class FoodDetailViewModel(handle: SavedStateHandle) : BaseViewModel() {

    /**
     * EXTRA_DETAIL is the intent extra key that onIntentReceived reads the FoodDetailParams from.
     */
    companion object {
        @JvmField
        val EXTRA_DETAIL: String = StringDecoder.decode("", "")
    }

    // region ==========常量==========
    val reqCode = 1
    /**
     * Fallback amount used when the input is null, empty or unparsable, in updateAmount,
     * refreshAmount, submit and updateUnits.
     */
    val DEFAULT_VALUE = 1.0F
    // endregion

    // region ==========各种依赖==========
    private val foodStore: WeightPlanModel<Task> by lazy { WeightPlanModel<Task>(this) }
    /**
     * Holds the Product currently shown, read and written through BaseRepository.currentValue and
     * setCurrentValue via foodHolder().
     */
    private val foodRepo: FoodPresetHolder<Product> by lazy { FoodPresetHolder<Product>(this) }
    /**
     * Holds the diary Task loaded when an existing entry is edited, via weightHolder(). foodStore
     * is a separate instance, used only to run addTodayEatFood.
     */
    private val weightModel: WeightPlanModel<Task> by lazy { WeightPlanModel<Task>(this) }
    /**
     * Used by updateUnits to run the favorite check for the current product's title, with the
     * result going to FavoriteStateCallback.
     */
    val favFoodStore: FavoriteFoodModel<Any> by lazy { FavoriteFoodModel<Any>(this) }
    // endregion

    // region ==========各种状态==========
    val isLoading = MutableLiveData(false)
    /**
     * Set by showMessage when a search fails.
     */
    val dialogState = MutableLiveData<DialogState>()//dialog的相关信息
    /**
     * True when the screen opened on an existing entry, as decided in onViewCreated.
     */
    val isEdited = MutableLiveData(false)
    /**
     * onViewCreated clears this for an existing entry. Afterwards updateAmount sets it to whether
     * the amount or unit differs from the loaded Task.
     */
    val allowEdit = MutableLiveData(true)
    /**
     * Set to true only when searchFood is called with arg1 equal to 2.
     */
    private val _isLabelShow = MutableLiveData(false)
    val isLabelShow: LiveData<Boolean> get() = _isLabelShow
    /**
     * Cleared by updateAmount when the product has no units. Nothing in this class sets it back to
     * true.
     */
    private val _isRightDataShow = MutableLiveData(true)//是否显示右侧数据
    val isRightDataShow: LiveData<Boolean> get() = _isRightDataShow

    /**
     * Serving name, with the suffix appended for kind 3 products. Written by updateAmount.
     */
    @JvmField
    val summaryText = MutableLiveData("")
    /**
     * Unit label of the unit selected in updateAmount.
     */
    val foodDesc = MutableLiveData("")

    // endregion

    // region ==========选择相关参数==========
    private val _nutritionText = MutableLiveData("")
    /**热量文本*/
    val nutritionText: LiveData<String> get() = _nutritionText
    /**
     * Unit count id taken from params.index, or -1 for none. getSelectedIndex, getSelectedUnitId
     * and updateUnits fall back to it.
     */
    var selectedUnitType = -1
    /**
     * Restored from saved state. When it is 0 or more, updateUnits uses it in preference to
     * selectedUnitType to pick the visible option.
     */
    var recentUnitId = -1
    private val _inputText = MutableLiveData("")
    /**输入框中输入的文本*/
    val inputText: LiveData<String> get() = _inputText
    /**
     * One LogSetting per product unit, in the same order as product.units, so an option index
     * equals a unit index. The visible flag marks the selected unit.
     */
    @JvmField
    val unitOptions = MutableLiveData<ArrayList<LogSetting>>()
    /**
     * Replaced as a whole list by updateAmount, so each rebuild notifies its observers once.
     */
    val iconList = MutableLiveData<ArrayList<DisplayItem>>()
    /**
     * Taken from params.endPosition and passed to Task.assign in submit.
     */
    var selectedItemIndex = 0

    // The same LiveData under the names that fragment_food_detail's binding (FoodSearchBinding2, Java) and DispatchObserver read
    @JvmField val displayItems = iconList
    @JvmField val loading = isLoading
    @JvmField val editing = isEdited
    @JvmField val canEdit = allowEdit
    @JvmField val errorState = dialogState
    @JvmField val servingLabel = foodDesc
    /**
     * showEmpty and showHint expose the mutable backing fields, so the binding can write them as
     * well as read them.
     */
    @JvmField val showEmpty = _isLabelShow
    @JvmField val showHint = _isRightDataShow
    @JvmField val calorieText = _nutritionText
    @JvmField val amountText = _inputText

    /**
     * Filled from the reqCode activity result and returned by putResult.
     */
    var foodResult = ""
    // 第 0 位记录数量是否被修改过
    var recentInputValue = 0
    /**
     * Copied into FoodSection.checked each time the list is rebuilt, so the check state survives
     * recomputation.
     */
    var isChecked = false
    /**
     * Returned in the result intent by putResult. In this class it is only ever set to an empty
     * string.
     */
    @JvmField
    var notes: String
    // endregion

    /**商品细节的参数*/
    var detailParams: FoodDetailActivity.FoodDetailParams? = null

    /**
     * Restores state first and registers the provider under the same key afterwards, so a later
     * save writes what the next restore reads.
     */
    init {
        val exf = StringDecoder.decode("", "")
        val restored = handle.get<Bundle>(exf)
        val EXTRA_PRODUCT = StringDecoder.decode("", "")
        val EXTRA_VALUE = StringDecoder.decode("", "")
        val FLAG = StringDecoder.decode("", "")

        // restored is null on a first launch, and all fields keep their defaults.
        if (restored != null) {
            if (restored.containsKey(EXTRA_PRODUCT)) {
                // Restoring the product as the current value lets searchFood later compare it with
                // the fetched copy and keep it when nothing changed.
                val product = restored.getSerializable(EXTRA_PRODUCT) as Product?
                BaseRepository.setCurrentValue(foodHolder(), product)
            }
            if (restored.containsKey(FLAG)) {
                recentInputValue = restored.getInt(FLAG)
            }
            if (restored.containsKey(EXTRA_VALUE)) {
                // A missing or unset value yields -1, meaning no preferred unit.
                recentUnitId = restored.getInt(EXTRA_VALUE, -1)
            }
        }

        // The provider writes the product, unit and flag under the same three keys read above.
        val saved = EntryStateProvider(this, EXTRA_PRODUCT, EXTRA_VALUE, FLAG)
        handle.setSavedStateProvider(exf, saved)
        // Every write to _inputText, including those from setAmount and refreshAmount(true),
        // re-enters refreshAmount(false) and then updateAmount.
        _inputText.observeForever(ModifyFoodObserver(4) { refreshAmount(false) })

        // These three event subscriptions hand this ViewModel to their observers. Each observer's
        // integer argument is interpreted inside that observer class.
        observeEvent(StringDecoder.decode("", ""), DispatchObserver(this, 7))
        observeEvent(StringDecoder.decode("", ""), RouteObserver(this, 8))
        observeEvent(StringDecoder.decode("", ""), ValueObserver(this, 2))
        notes = ""
    }

    /**
     * Marks loading as true and publishes a new DialogState, with the message and grey background
     * resolved from resources. searchFood calls this on its failure paths.
     */
    fun showMessage(iconRes: Int, messageRes: Int, retryable: Boolean) {
        isLoading.value = true
        val state = DialogState()
        state.iconRes = iconRes
        state.setMessage(AppUtils.helpers.getAppString(messageRes))
        state.backgroundColor = getApp().getColor(R.color.gray_F4F4F4)
        state.retryable = retryable
        dialogState.value = state
    }

    /**
     * unitId对应的是selectUnits数组的下标
     */
    fun updateAmount(unitId: Int, x: Float?) {
        // A null amount means the input could not be parsed, and it becomes 1.0.
        val fixedValue = x ?: DEFAULT_VALUE
        // Nothing is updated until a product has been loaded.
        val foodItem = BaseRepository.currentValue(foodHolder()) ?: return
        val finalUnitId: Int

        // 输入参数可能不能找到食物列表中对应的项，在这个时候恢复初始值
        val foodUnits = foodItem.units
        // unitId is an index into product.units, while finalUnitId is that unit's count id.
        // Example: unit counts [7, 12] with unitId 1 give 12, and unitId 5 gives 1.
        if (foodUnits != null && unitId in foodUnits.indices) {
            finalUnitId = foodItem.units?.get(unitId)?.count ?: selectedUnitType
        } else {
            finalUnitId = 1
        }

        // This runs only when a diary Task was loaded, that is, when an existing entry is being
        // edited.
        BaseRepository.currentValue(weightHolder())?.let { selectedUnit ->

            // 判断用户是否有编辑特殊的值
            val newEdited = foodItem.kind != 4 &&
                    (selectedUnit.scale != x || selectedUnit.typeId != finalUnitId)
            // Writing only on change avoids notifying observers with an identical value.
            if (newEdited != allowEdit.value) {
                allowEdit.value = newEdited
            }

            // 更新状态
            recentInputValue = if (newEdited) {
                // Sets bit 0. For example, 6 becomes 7.
                recentInputValue or 1
            } else {
                // Clears bit 0. For example, 7 becomes 6.
                recentInputValue and 1.inv()
            }
        }
        val units = foodItem.units
        val calUnit: Float

        // 热量显示
        if (units != null && units.isNotEmpty()) {
            // An out-of-range index falls back to the first unit here, whereas finalUnitId falls
            // back to 1.
            val index = if (unitId >= 0 && unitId < units.size) unitId else 0
            val unit = units[index]
            // cal is the unit's scaled value for the amount, and calUnit is cal / 100. Example:
            // cal 250 shows "250" and gives calUnit 2.5, so a nutrient count of 4 is shown as 10.
            val cal = unit.scale(fixedValue)
            calUnit = cal / 100.0F
            _nutritionText.value = cal.roundToInt().toString()
            foodDesc.value = unit.unit
        } else {
            // Without units, the right-hand data is hidden, the calorie text is cleared and
            // calUnit is 1, so nutrient rows show their raw counts.
            _isRightDataShow.value = false
            _nutritionText.value = ""
            calUnit = 1.0F
        }

        val displayItems = ArrayList<DisplayItem>()
        // The calorie total comes from priceAt for the amount and unit id, rounded to an integer.
        // A null result shows "0".
        val addItem = foodItem.priceAt(fixedValue, finalUnitId)
        val calories = (addItem?.count ?: 0f).roundToInt().toString()

        // 计算各种营养素的百分比
        val fat = foodItem.variantFor(-1, StringDecoder.decode("", ""), 1f)
        val protein = foodItem.variantFor(-1, StringDecoder.decode("", ""), 1f)
        val carbohydrates = foodItem.variantFor(-1, StringDecoder.decode("", ""), 1f)
        val (fatPercentage, proteinPercentage, carbohydratePercentage) = Product.toPercents(
            fat?.count ?: 0f,
            protein?.count ?: 0f,
            carbohydrates?.count ?: 0f
        )

        // The suffix is appended only for kind 3 products that have a non-empty suffix.
        val item = foodItem.kind == 3 && !TextUtils.isEmpty(foodItem.suffix)
        // BidiFormatter wraps each piece so that mixed-direction text keeps its order inside an
        // LTR context.
        var modeDescription = BidiFormatter.getInstance(false).unicodeWrap(foodItem.servingName)

        if (item) {
            val unitLabel = BidiFormatter.getInstance(false)
                .unicodeWrap(StringDecoder.decode("", ""))
            val suffixLabel = BidiFormatter.getInstance(false)
                .unicodeWrap(foodItem.suffix)
            modeDescription = StringBuilder(modeDescription).append(unitLabel).append(suffixLabel).toString()
        }
        summaryText.value = modeDescription

        val heading = foodItem.summary
        // The summary section is always the first display item. setChecked later finds it by type
        // and mutates it in place.
        val colorSpec = FoodSection()
        colorSpec.title = heading
        colorSpec.detail = modeDescription
        // Colour pairing: blue for the first percentage, orange for the second and red for the
        // third. The percent labels below use the same pairing, although slices are added in
        // reverse order.
        val colors = ArrayList<PieSlice>()
        val icon = AppUtils.helpers.getAppColor(R.color.blue_7EB0FF)
        val modify = PieSlice(fatPercentage * 1.0f, icon)
        val resource = AppUtils.helpers.getAppColor(R.color.orange_FFBF3A)
        val color0 = PieSlice(proteinPercentage * 1.0f, resource)
        val summary = AppUtils.helpers.getAppColor(R.color.red_FB6E3B)
        colors.add(PieSlice(carbohydratePercentage * 1.0f, summary))
        colors.add(color0)
        colors.add(modify)
        colorSpec.slices = colors
        colorSpec.calories = calories
        colorSpec.bluePercent = "$fatPercentage%"
        colorSpec.orangePercent = "$proteinPercentage%"
        colorSpec.redPercent = "$carbohydratePercentage%"
        colorSpec.checked = isChecked
        displayItems.add(colorSpec)

        // Each nutrient becomes one TextPair, and its children are flattened three levels deep
        // with depths 0, 1 and 2. Deeper levels are dropped, and so is everything if the
        // TextPair's children list is null.
        val items = foodItem.items
        val list = ArrayList<TextPair>()
        items?.let {
            for (ro in items) {
                // Row value is the nutrient count times calUnit, formatted to one decimal digit.
                val fixed = TextViewUtils.formatDecimalDigits(ro.count * calUnit, 1)
                val component = TextPair()
                if (!ro.children.isNullOrEmpty()) {
                    val sz = ro.children?.size ?: 0
                    var i = 0
                    while (i < sz) {
                        val child = ro.children?.get(i)
                        if (child != null) {
                            val store = component.children
                            store?.add(IndentedItem(child, 0))
                            val sx = child.children?.size ?: 0
                            var j = 0
                            while (j < sx) {
                                val rk2 = child.children?.get(j)
                                if (rk2 != null) {
                                    store?.add(IndentedItem(rk2, 1))
                                }
                                if (rk2 != null && !rk2.children.isNullOrEmpty()) {
                                    val sz4 = rk2.children?.size ?: 0
                                    var k = 0
                                    while (k < sz4) {
                                        val sop = rk2.children?.get(k)
                                        if (sop != null) {
                                            store?.add(IndentedItem(sop, 2))
                                        }
                                        k++
                                    }
                                }
                                j++
                            }
                        }
                        i++
                    }
                }
                component.scale = calUnit
                component.label = ro.title
                component.text = "$fixed ${ro.subtitle}"
                list.add(component)
            }
        }
        displayItems.addAll(list)
        var extraSection: ArrayList<DisplayItem>? = null
        // The trend header and text are added only when the product has a non-empty heading.
        if (!TextUtils.isEmpty(foodItem.heading)) {
            extraSection = ArrayList()
            val header = HeaderItem()
            header.text = getString2(R.string.trend)
            extraSection.add(header)
            extraSection.add(TextViewModel().apply { text = foodItem.heading })
        }
        extraSection?.let {
            displayItems.addAll(it)
        }
        // A Spacer always closes the list.
        displayItems.add(Spacer())
        iconList.value = displayItems
    }

    /**
     * edited 未编辑的话不更新输入框，编辑的话更新输入框
     */
    fun refreshAmount(edited: Boolean) {
        // With edited set to true, this writes the selected unit's base value into the input. That
        // write triggers the observer, which calls back with false to recompute.
        val selectedIndex = getSelectedIndex()
        val temp = inputText.value
        var inputValue: Float?
        if (edited) {
            val food = BaseRepository.currentValue(foodHolder()) ?: return
            val list = food.units ?: return
            // If the index is out of range, the current text is written back. LiveData still
            // notifies on an identical value, so the amount is recomputed anyway.
            _inputText.value =
                if (selectedIndex >= 0 && selectedIndex < list.size) TextViewUtils.formatDecimalDigits(
                    list[selectedIndex].baseValue,
                    5
                ) else temp
            return
        }
        // Null or empty text gives 1.0, and unparsable text is caught and also gives 1.0.
        try {
            inputValue = if (TextUtils.isEmpty(temp)) DEFAULT_VALUE else temp?.let {
                java.lang.Float.parseFloat(it)
            }
        } catch (e: Exception) {
            inputValue = DEFAULT_VALUE
        }
        updateAmount(selectedIndex, inputValue)
    }

    /**
     * Java callers see this method as checkAndPromote. Reassigning the same list notifies
     * observers after the in-place change to checked.
     */
    @JvmName("checkAndPromote")
    fun setChecked(checked: Boolean) {
        isChecked = checked
        val targetItem = iconList.value?.firstOrNull { item -> item.type == 1 }
        if (targetItem is FoodSection) {
            targetItem.checked = isChecked
            iconList.value = iconList.value
        }
    }

    /**
     * Needs detailParams from onIntentReceived. If it is missing, the method logs and returns
     * without loading anything.
     */
    override fun onViewCreated() {
        val params = detailParams
        if (params == null) {
            logCommon(StringDecoder.decode("", ""))
            return
        }
        selectedUnitType = params.index
        // Setting the amount triggers updateAmount, which returns early while no product is
        // loaded.
        setAmount(params.ratio)
        val hasValidStartTime = params.startTime != -1L
        // A startTime other than -1 means an existing entry, so the screen is marked as edited and
        // editing starts disabled.
        if (hasValidStartTime) {
            allowEdit.value = false
        }
        isEdited.value = hasValidStartTime
        selectedItemIndex = params.endPosition
        loadData()
    }

    /**
     * Both paths end in the shared callback, which logs, refreshes backup sync when signed in, and
     * returns the result intent with the source text.
     */
    fun submit() {
        val store = BaseRepository.currentValue(foodHolder()) ?: return
        val startTime = detailParams?.startTime ?: -1L
        val edited = startTime != -1L

        val callback = object : Callback<Any?> {
            override fun onSuccess(input: Any?) {
                logCommon(StringDecoder.decode("", "") + store.title)
                val source = if (edited) {
                    StringDecoder.decode("", "") + startTime
                } else {
                    StringDecoder.decode("", "")
                }
                val message = StringDecoder.decode("", "") + source
                EventLogger.log("", "", message, "", "")
                BackupSyncManager.refreshIfSignedIn(BackupSyncManager.getInstance(getApp()))
                val intent = Intent()
                intent.putExtra(StringDecoder.decode("", ""), source)
                putResult(intent)
            }

            override fun onError(throwable: Throwable) {
                Callback.ErrorLogger.log(throwable)
            }

            override fun onStart() {
            }
        }
        // Null input gives 1.0. An empty or unparsable string throws inside parseFloat and is
        // logged, and it also gives 1.0.
        val value = try {
            val inputString = inputText.value
            inputString?.let { java.lang.Float.parseFloat(it) } ?: DEFAULT_VALUE
        } catch (e: Exception) {
            logException(e)
            e.printStackTrace()
            DEFAULT_VALUE
        }

        // 数量无效时提示并退出
        if (value <= 0.0f && store.kind != 4) {
            // The message resource depends on whether an entry is being edited. After the toast,
            // nothing is saved.
            val buildString = getString2(if (edited) 2131821732 else 2131821086)
            Toast.makeText(FastingApp.instance, buildString, Toast.LENGTH_SHORT).show()
            logCommon(StringDecoder.decode("", "") + value)
            return
        }
        // Edit path: the Task for startTime is loaded first. If it no longer exists the result is
        // cancelled, otherwise it is reassigned and written back with the replace flag set to
        // true.
        if (edited) {
            val repo = weightHolder()
            val loadCallback = object : Callback<Any?> {
                override fun onStart() {
                }

                override fun onSuccess(input: Any?) {
                    val task = input as Task?
                    val message: String
                    if (task == null) {
                        BaseViewModel.cancelResult(this@FoodDetailViewModel)
                        val builder = StringBuilder()
                        builder.append(StringDecoder.decode("", ""))
                        builder.append(store.title).append("").append("")
                        builder.append(store.note).append("").append("")
                        message = builder.append(store.kind).toString()
                    } else {
                        // The Task takes the product, the chosen item index, the parsed amount and
                        // the selected unit id. The duration argument is -1.
                        task.assign(store, -1L, 0, selectedItemIndex, value, getSelectedUnitId())
                        val entryStore = foodStore
                        val foodItems = arrayListOf(task)
                        with(entryStore as WeightPlanModel<Any?>) { runAsync(callback) { addTodayEatFood(foodItems, true) } }
                        val builder = StringBuilder()
                        builder.append(StringDecoder.decode("", ""))
                        builder.append(store.title).append("").append("")
                        builder.append(store.note).append("").append("")
                        builder.append(store.kind).append("").append("")
                        message = builder.append(task.firstSeen).toString()
                    }
                    logCommon(message)
                }

                override fun onError(throwable: Throwable) {
                    Callback.ErrorLogger.log(throwable)
                }
            }
            repo.execute(loadCallback, GetDayEatFood(repo as WeightPlanModel<Any>, startTime, null))
            return
        }
        // New-entry path: the product is saved first, and only in that callback is a new Task
        // built and added with the replace flag set to false.
        val repo = foodHolder()
        val taskArray = arrayListOf(store)
        repo.saveProducts(object : Callback<Any?> {
            override fun onStart() {
            }

            override fun onSuccess(input: Any?) {
                // The save result is used only in the log message.
                val taskId = input as Boolean?
                val n = Task()
                val endTime = detailParams?.endTime ?: -1L
                // The duration comes from detailParams.endTime, or from -1 when there are no
                // params.
                val duration = Task.remainingMinutes(endTime)
                n.assign(store, duration, 0, selectedItemIndex, value, getSelectedUnitId())
                val entryStore = foodStore
                val foodItems = arrayListOf(n)
                with(entryStore as WeightPlanModel<Any?>) { runAsync(callback) { addTodayEatFood(foodItems, false) } }
                val builder = StringBuilder()
                builder.append(StringDecoder.decode("", ""))
                builder.append(store.title).append("").append("")
                val message = builder.append(store.note).append(StringDecoder.decode("", "")).append(duration)
                    .append(StringDecoder.decode("", "")).append(store.kind)
                    .append(StringDecoder.decode("", "")).append(taskId).toString()
                logCommon(message)
            }

            override fun onError(throwable: Throwable) {
                Callback.ErrorLogger.log(throwable)
            }
        }, taskArray)
    }

    /**
     * Returns the priority of the visible option, else that of the first option, else
     * selectedUnitType when there are no options.
     */
    fun getSelectedUnitId(): Int {
        val selected = unitOptions.value?.firstOrNull { it.visible }
            ?: unitOptions.value?.firstOrNull()
        return selected?.priority ?: selectedUnitType
    }

    /**
     * Prefers the index of the visible option. When none is visible, it uses the index of the
     * product unit whose count equals selectedUnitType. Example: no visible option, unit counts
     * [5, 9] and selectedUnitType 9 give 1. If both lookups fail, the result is -1.
     */
    fun getSelectedIndex(): Int {
        val selectedIndex = unitOptions.value?.indexOfFirst {
            it.visible
        } ?: -1
        val product = BaseRepository.currentValue(foodHolder())
        val optionIndex = product?.units?.indexOfFirst {
            it.count == selectedUnitType
        } ?: -1
        if (selectedIndex == -1) {
            return optionIndex
        }
        if (optionIndex == -1) {
            return selectedIndex
        }
        return selectedIndex
    }

    /**
     * Existing entries, marked by a startTime other than -1, are loaded as a Task through
     * EntryLoadCallback. Otherwise the food is looked up by startPosition and label.
     */
    fun loadData() {
        val taskId = detailParams!!.startTime
        val field2: Int = detailParams!!.startPosition
        val field3: String = detailParams!!.label
        if (-1L != taskId) {
            val repo = weightHolder()
            repo.execute(EntryLoadCallback(this, field2, field3), GetDayEatFood(repo as WeightPlanModel<Any>, taskId, null))
        } else {
            searchFood(field2, field3)
        }
    }

    /**
     * arg1 selects the source. Values 0 and 1 use fetchFoodDetail and then a remote refresh task
     * (found for 0, commodity for 1) unless params.enabled is set. Any other value uses
     * personalFoodDetail, with no refresh.
     */
    fun searchFood(arg1: Int, arg2: String) {
        _isLabelShow.value = arg1 == 2
        val saveResponse = object : Callback<Any?> {
            // Handles the refresh result. It shows a retryable error only when nothing is
            // displayed yet, and an empty-results message for code 40000.
            override fun onSuccess(input: Any?) {
                val searchResponse = input as SearchResult?
                this@FoodDetailViewModel.hideLoading()

                // 搜索报错
                if (searchResponse?.error != null && BaseRepository.currentValue(foodHolder()) == null) {
                    showMessage(
                        R.drawable.vector_ic_calorie_search_retry,
                        R.string.unknown_error,
                        true
                    )
                } else if (searchResponse != null && searchResponse.code == 40000) {
                    // 搜索失败并返回错误码
                    showMessage(
                        R.drawable.vector_ic_calorie_results_empty,
                        2131821083,
                        false
                    )
                } else {
                    this@FoodDetailViewModel.isLoading.value = false
                }
                Logger.log(
                    StringBuilder().append(StringDecoder.decode("", ""))
                        .append(searchResponse?.product).toString()
                )

                // 搜索成功
                val responseProduct = searchResponse?.product ?: return
                val selected = BaseRepository.currentValue(foodHolder())
                val asc = arrayListOf(responseProduct)
                var finalComplete = true
                // The shown product is kept only if the title, kind, code and default unit match
                // and every text field, unit and item is equal. Any difference is logged.
                if (selected != null && selected !== responseProduct) {
                    if (selected.title == responseProduct.title && selected.kind == responseProduct.kind &&
                        selected.code == responseProduct.code && selected.defaultUnit == responseProduct.defaultUnit
                    ) {
                        if (!Product.equalsOrLog(selected.servingName, responseProduct.servingName) ||
                            !Product.equalsOrLog(selected.suffix, responseProduct.suffix) ||
                            !Product.equalsOrLog(selected.heading, responseProduct.heading) ||
                            !Product.equalsOrLog(selected.note, responseProduct.note) ||
                            !Product.equalsOrLog(selected.summary, responseProduct.summary) ||
                            !selected.areUnitsEqual(responseProduct.units) ||
                            !selected.areItemsEqual(responseProduct.items)
                        ) {
                            finalComplete = false
                        }
                    } else {
                        finalComplete = false
                    }
                    if (!finalComplete) {
                        val mb = StringBuilder()
                        mb.append(StringDecoder.decode("", ""))
                        mb.append(selected.title).append("").append("")
                        mb.append(selected.kind).append("").append("")
                        mb.append(responseProduct.kind).append("").append("")
                        mb.append(selected.code).append("").append("")
                        mb.append(responseProduct.code).append("").append("")
                        mb.append(selected.defaultUnit).append("").append("")
                        mb.append(responseProduct.defaultUnit).append("").append("")
                        mb.append(selected.subtitle).append("").append("")
                        logCommon(mb.append(responseProduct.subtitle).toString())
                    }
                }

                // The product is replaced when none was shown or when it changed, with a toast
                // only if one was shown before. The units are rebuilt, the loaded Task is
                // re-pointed to the new product, and the event bus is notified.
                if (selected == null || !finalComplete) {
                    if (selected != null) {
                        val error = getString2(R.string.mail_code)
                        Toast.makeText(
                            FastingApp.instance, error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    val modifyCache = StringBuilder().append(StringDecoder.decode("", ""))
                        .append(selected?.title).toString()
                    Logger.log(modifyCache)
                    logCommon(modifyCache)
                    BaseRepository.setCurrentValue(foodHolder(), responseProduct)
                    updateUnits()
                    BaseRepository.currentValue(weightHolder())?.owner = responseProduct
                    LiveEventBus.get<Product>(StringDecoder.decode("", ""))
                        .post(responseProduct)
                }
                // Whenever the response has a product, it is passed to the preset insert and
                // saved.
                val holder = foodHolder()
                holder.runAsync(null) { insertPresetFoodIfNeed(asc, holder as FoodPresetHolder<Any>) }
                foodHolder().saveProducts(null, asc)
            }

            // The loading indicator appears only if no product is on screen yet.
            override fun onStart() {
                if (BaseRepository.currentValue(foodHolder()) == null) {
                    this@FoodDetailViewModel.showLoading(false)
                }
            }

            override fun onError(throwable: Throwable) {
                Callback.ErrorLogger.log(throwable)
            }
        }

        val detailResponse = object : Callback<Any?> {
            // Stores the looked-up product, which may be null, rebuilds the units, then chains the
            // remote refresh.
            override fun onSuccess(input: Any?) {
                val product = input as Product?
                this@FoodDetailViewModel.hideLoading()
                BaseRepository.setCurrentValue(foodHolder(), product)
                updateUnits()
                val params = detailParams
                if (!(params != null && params.enabled)) {
                    if (arg1 == 0) {
                        val repo: BaseRepository<Product> = foodHolder()
                        repo.execute(saveResponse, FoundFoodDetailTask(arg2, null))
                    } else if (arg1 == 1) {
                        val repo: BaseRepository<Product> = foodHolder()
                        repo.execute(saveResponse, CommodityFoodDetailTask(arg2, null))
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                Callback.ErrorLogger.log(throwable)
            }

            override fun onStart() {
                this@FoodDetailViewModel.showLoading(false)
            }
        }

        if (arg1 != 0 && arg1 != 1) {
            val repo = foodHolder()
            repo.runAsync(detailResponse) { personalFoodDetail(repo as FoodPresetHolder<Any>, arg2) }
        } else {
            val repo = foodHolder()
            repo.runAsync(detailResponse) { repo.fetchFoodDetail(arg2) }
        }
    }

    /**
     * Runs the favorite check, rebuilds unitOptions, fills an empty input with the default unit's
     * base value, and recomputes the amount directly.
     */
    fun updateUnits() {
        val selectedUnit = BaseRepository.currentValue(foodHolder())
        if (selectedUnit != null) {
            val food = BaseRepository.currentValue(foodHolder())
            if (food != null) {
                val favModel = favFoodStore
                favModel.runAsync(FavoriteStateCallback(this)) { IsFavoriteFoodCoroutine(favModel, food.title)() }
            }
            val context = ArrayList<LogSetting>()
            selectedUnit.units?.forEach { currentUnit ->
                val text = StringBuilder(
                    if (currentUnit.baseValue > 0.0f && !TextUtils.isEmpty(currentUnit.unit))
                        TextViewUtils.formatDecimalDigits(currentUnit.baseValue, 5) + " " + currentUnit.unit +
                                StringDecoder.decode("", "")
                    else ""
                ).append(TextViewUtils.formatDecimalDigits(currentUnit.scale(currentUnit.baseValue), 5))
                    .append(StringDecoder.decode("", "")).toString()
                val unitId = currentUnit.count
                val option = LogSetting(unitId, text, false)
                // Preference order: recentUnitId, then selectedUnitType, then the product's
                // default unit. Example: -1 and 3 make the unit with count 3 visible.
                var preferred = recentUnitId
                if (preferred < 0) {
                    preferred = selectedUnitType
                }
                option.visible =
                    if (preferred >= 0)
                        unitId == preferred
                    else unitId == selectedUnit.defaultUnit
                context.add(option)
            }
            unitOptions.value = context
            if (TextUtils.isEmpty(inputText.value)) {
                val currentUnit = selectedUnit.unitFor(-1)
                // This write triggers the input observer, so updateAmount can run both there and
                // below.
                setAmount(currentUnit?.baseValue)
            }
            val d = try {
                val inputString = inputText.value
                inputString?.let { java.lang.Float.parseFloat(it) } ?: DEFAULT_VALUE
            } catch (e: Exception) {
                logException(e)
                e.printStackTrace()
                DEFAULT_VALUE
            }
            updateAmount(this.getSelectedIndex(), d)
        }
    }

    /**
     * A null or negative value clears the input, and the observer then recomputes with 1.0.
     */
    fun setAmount(value: Float?) {
        _inputText.value =
            if (value != null && value >= 0.0f) TextViewUtils.formatDecimalDigits(value, 5) else ""
    }

    /**
     * Only result code -1 (RESULT_OK) is handled. A null string extra is stored as an empty
     * string.
     */
    override fun onActivityResult(code: Int, value: Int, intent: Intent?) {
        if (value != -1) {
            return
        }
        when (code) {
            this.reqCode -> {
                val inputValue = intent?.getStringExtra(StringDecoder.decode("", ""))
                this.foodResult = inputValue ?: ""
                return
            }
        }
    }

    /**
     * A missing extra yields FoodDetailParams(-1), so detailParams is never null after this call.
     */
    override fun onIntentReceived(intent: Intent?) {
        detailParams = (intent?.getSerializableExtra(EXTRA_DETAIL)
            ?: FoodDetailActivity.FoodDetailParams(-1)) as FoodDetailActivity.FoodDetailParams
    }

    /**
     * Re-posting the same list makes observers redraw it on resume.
     */
    override fun onResumed() {
        val data = iconList.value
        iconList.value = data
    }

    /**
     * Attaches foodResult and notes, then sets result code -1.
     */
    fun putResult(result: Intent) {
        result.putExtra(
            StringDecoder.decode("", ""),
            this.foodResult
        )
        result.putExtra(StringDecoder.decode("", ""), this.notes)
        setResult(result, -1)
    }

    /**
     * Returns the same lazily created instance on every call, so all readers share one current
     * Task.
     */
    fun weightHolder(): WeightPlanModel<Task> {
        return weightModel
    }

    /**
     * Returns the same lazily created instance on every call, so all readers share one current
     * Product.
     */
    fun foodHolder(): FoodPresetHolder<Product> {
        return foodRepo
    }

}

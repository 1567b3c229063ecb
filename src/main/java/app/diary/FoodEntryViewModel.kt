/*
 * Backs a screen that creates or edits a custom food entry. When entryName is set, onViewCreated
 * fetches that Product through entryRepository and copies its fields into MutableLiveData that the
 * layout binding reads; saveEntry rebuilds a Product from those fields and inserts it.
 * onIntentReceived sets the mode flags and entryName that onViewCreated and applyEntryState read,
 * so it must run first for an existing entry to load. The serving and unit pickers are two
 * LogSetting lists, and the option with visible set counts as the choice. The init block restores
 * the photo path and picker state from SavedStateHandle, then registers EntryStateProvider2 under
 * the same tag.
 */
package app.diary

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import androidx.appcompat.widget.e1_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.backup.BackupSyncManager
import com.jeremyliao.liveeventbus.LiveEventBus
import app.config.LogSetting
import strings.StringDecoder
import app.dialogs.IconSelectFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import app.log.logCommon
import app.model.LayoutItem
import app.model.Product
import app.model.ScaledValue
import app.model.Task
import app.model2.addTodayEatFood
import app.model2.FoodPresetHolder
import app.model2.personalFoodDetail
import app.model2.WeightPlanModel
import app.observer.AsyncUtils
import app.observer.Callback
import app.observer.MultiPageEventObserver
import app.photosync.FileUploadTask
import app.tasks.ErrorReporter
import app.util2.AppUtils
import app.util2.ImageUtils
import app.util2.TextViewUtils
import app.util2.TextViewUtils.parseFloatOrDefault
import java.io.File
import java.io.Serializable

/**
 * handle is used only in init, to restore state and to register the provider that saves it.
 */
class FoodEntryViewModel(handle: SavedStateHandle) : BaseViewModel() {
    /**
     * onSuccess in onViewCreated stores the loaded Product here with AsyncUtils.updateItem;
     * hasUnsavedChanges and saveEntry read it back with AsyncUtils.getProduct.
     */
    val entryRepository: FoodPresetHolder<Product> by lazy { FoodPresetHolder<Product>(this) }
    /**
     * Used only after a new draft is saved, to add it to a day's meals through addTodayEatFood.
     */
    private val mealRepository: WeightPlanModel<Task> by lazy { WeightPlanModel<Task>(this) }
    /**
     * Read from the intent; applyEntryState folds it into isDraft.
     */
    var isReadOnly = false
    /**
     * Starts from the intent, is replaced by the loaded product's type in applyEntryState, and
     * decides whether saveEntry stores type 4 or 3.
     */
    var isDraft = false
    /**
     * Passed to Task.resolveDate when a new draft is added to a meal; -1 means the intent gave no
     * date.
     */
    var entryDate = -1L
    var mealType = 0
    val isProgressVisible = MutableLiveData(true)
    /**
     * True only while tab 1 or 2 is chosen in onTabChanged; onViewCreated observes it to clear
     * empty picker choices.
     */
    val isTabSelected = MutableLiveData(false)
    val isServingsTab = MutableLiveData(true)
    val servingsText = MutableLiveData("")
    val servingsValue = MutableLiveData(0f)
    val formattedSpan = MutableLiveData<SpannableString>()
    val servingsSpan = MutableLiveData<SpannableString>()
    val caloriesText = MutableLiveData("")
    val unitSpan = MutableLiveData<SpannableString>()
    val displayedItems = MutableLiveData<ArrayList<LogSetting>>()
    /**
     * One LogSetting per entry of the array, with its index as id and visible false; visible acts
     * as the selection flag that selectedServing reads.
     */
    val servingOptions: ArrayList<LogSetting> by lazy {
        val foodArray =
            FastingApp.instance.resources.getStringArray(R.array.food_serving_unit_array)
        val servingOptions = ArrayList<LogSetting>()
        var i = 0
        val length = foodArray.size
        while (i < length) {
            servingOptions.add(LogSetting(i, foodArray[i], false))
            i++
        }
        servingOptions
    }
    /**
     * Built the same way as servingOptions, from the unit array; selectedUnit reads its visible
     * flags.
     */
    val unitOptions: ArrayList<LogSetting> by lazy {
        val unitOptionStrings =
            FastingApp.instance.resources.getStringArray(R.array.food_calorie_unit_array)
        val unitOptions = ArrayList<LogSetting>()
        var i = 0
        val length = unitOptionStrings.size
        while (i < length) {
            unitOptions.add(LogSetting(i, unitOptionStrings[i], false))
            i++
        }
        unitOptions
    }
    val hasTitle = MutableLiveData(false)
    /**
     * Starts at IconSelectFragment.foodDefaultKey; setTitle keeps hasTitle false while the value
     * still equals that key.
     */
    val entryTitle = MutableLiveData(IconSelectFragment.foodDefaultKey)
    val servingsHint = MutableLiveData("")
    val foodName = MutableLiveData("")
    val notes = MutableLiveData("")
    val nutrient1 = MutableLiveData("")
    val nutrient2 = MutableLiveData("")
    val nutrient3 = MutableLiveData("")
    val nutrient4 = MutableLiveData("")
    val sourceText = MutableLiveData("")
    val amountLabel = MutableLiveData("")
    val isEditable = MutableLiveData(true)
    val isLocked = MutableLiveData(false)
    val isNewEntry = MutableLiveData(false)
    val label1 = MutableLiveData<SpannableString>()
    val label2 = MutableLiveData<SpannableString>()
    val label3 = MutableLiveData<SpannableString>()
    val label4 = MutableLiveData<SpannableString>()
    val label5 = MutableLiveData<SpannableString>()
    val hintSpan = MutableLiveData<SpannableString>()
    /**
     * Set by getPhotoPath once a non-empty photo file is found; saveEntry starts the upload only
     * when it is set.
     */
    var hasPhoto = false

    // Plain field, so that getPhotoPath() below stays a separate method
    @JvmField
    var photoPath: String = ""
    /**
     * Empty means a new entry: onViewCreated then calls applyEntryState(null) instead of loading.
     */
    var entryName = ""
    /**
     * Remembers the last processed path, so getPhotoPath runs rotateAndCompress once for each new
     * path.
     */
    var lastPhotoPath: String = ""

    // The same LiveData under the names that activity_create_modify_food's binding (FoodDetailBinding, Java) reads
    @JvmField val iconUrl = entryTitle
    @JvmField val brandText = foodName
    @JvmField val notesText = notes
    @JvmField val kcalText = nutrient1
    @JvmField val fatText = nutrient2
    @JvmField val carbsText = nutrient3
    @JvmField val proteinText = nutrient4
    @JvmField val descriptionText = amountLabel
    @JvmField val descriptionVisible = isProgressVisible
    @JvmField val collapsed = isLocked
    @JvmField val servingVisible = isEditable
    @JvmField val portionListVisible = isTabSelected
    @JvmField val portionTitle = formattedSpan
    @JvmField val portionItems = displayedItems
    @JvmField val listHeight = servingsValue
    @JvmField val useServingUnit = isServingsTab
    @JvmField val servingSizeValue = servingsText
    @JvmField val servingSizeUnit = servingsSpan
    @JvmField val servingSizeHint = label3
    @JvmField val servingUnitValue = caloriesText
    @JvmField val servingUnitName = unitSpan
    @JvmField val servingUnitHint = label1
    @JvmField val notesHint = label5
    // Read by the binding; nothing in the code sets them
    @JvmField val title = MutableLiveData("")
    @JvmField val nameText = MutableLiveData("")
    @JvmField val nameHint = MutableLiveData<SpannableString>()
    @JvmField val brandHint = MutableLiveData<SpannableString>()
    @JvmField val nutrientHint = MutableLiveData<SpannableString>()

    /**
     * Returns the first option whose visible is set, or null when none is. saveEntry treats null
     * as a missing field unless the entry is a draft.
     */
    val selectedServing: LogSetting?
        get() {
            for (ls in servingOptions) {
                if (ls.visible) {
                    return ls
                }
            }
            return null
        }
    val selectedUnit: LogSetting?
        get() {
            for (ls in unitOptions) {
                if (ls.visible) {
                    return ls
                }
            }
            return null
        }

    /**
     * Works out the mode flags and labels. Example: a loaded product of type 3 with isReadOnly
     * false gives isDraft false, isEditable true, isNewEntry unchanged and the recipe-ingredients
     * label; a null product with both flags false gives isNewEntry true, isEditable true and the
     * nutrition-facts label. isNewEntry is only ever set to true here.
     */
    fun applyEntryState(e: Product?) {
        if (e != null) {
            // type 4 marks a draft entry
            isDraft = e.type == 4
        } else {
            isNewEntry.value = true
        }
        // From here on a read-only entry counts as a draft, so saveEntry also skips the
        // required-field check for it and stores it as type 4.
        isDraft = isDraft || isReadOnly
        isLocked.value = isDraft
        if (isLocked.value == true) {
            isNewEntry.value = true
        }
        isEditable.value = !(isDraft || isReadOnly)
        amountLabel.value = AppUtils.helpers.getAppString(
            if (isDraft) R.string.label_for_servings else if (e != null) R.string.label_for_recipe_ingredients else R.string.nutrition_facts
        )
        // The leave-blank hint shows only for a new draft, meaning isDraft came from the intent
        // and no product was loaded.
        servingsHint.value =
            AppUtils.helpers.getAppString(if (isDraft && e == null) R.string.leave_blank_for_available_servings else R.string.hint_total_number_servings)
    }

    /**
     * Sets the grey field labels first, then either loads the entry named by entryName or sets up
     * a new one. Last, it registers the observer that clears picker choices left without a value.
     */
    override fun onViewCreated() {
        label3.value = makeGreyText(R.string.label_servings)
        label2.value = makeGreyText(R.string.calories)
        label1.value = makeGreyText(R.string.label_serving_size)
        label4.value = makeGreyText(R.string.nutrition_fats)
        label5.value = makeGreyText(R.string.hint_source)
        val spannableString = SpannableString(BaseViewModel.getString2(R.string.nutrition_carbs))
        TextViewUtils.setForegroundColorWhole(
            spannableString,
            BaseViewModel.getApp().getColor(R.color.black_half_222222)
        )
        hintSpan.setValue(spannableString)
        if (!TextUtils.isEmpty(entryName)) {
            // The trailing lambda fetches the entry named by entryName through entryRepository,
            // and onSuccess receives the result.
            entryRepository.runAsync(
                object : Callback<Product?> {
                    override fun onStart() {}
                    override fun onSuccess(res: Product?) {
                        AsyncUtils.updateItem(entryRepository, res)
                        applyEntryState(res)
                        if (res != null) {
                            foodName.value = res.name
                            notes.value = res.notes
                            // getPhotoPath returns null when no photo file has content, so a taken
                            // photo takes the place of the stored icon; the call also sets
                            // hasPhoto and may re-encode the file.
                            if (getPhotoPath() == null) {
                                setTitle(res.icon)
                            }
                            val list = res.units
                            // Only the first unit is shown, and only when its value is above 0. A
                            // first unit with value 0 leaves the amount fields and picker choices
                            // as they were.
                            if (list != null && list.size > 0 && list[0].value > 0f) {
                                val obj = list[0]
                                setRoundedValue(servingsText, obj.baseValue)
                                servingsSpan.value = SpannableString(obj.unit)
                                setRoundedValue(caloriesText, obj.offset)
                                unitSpan.value = SpannableString(obj.label)
                                // The choice is found by label text. A stored unit that is missing
                                // from the array leaves every option unselected, so
                                // selectedServing returns null on save.
                                for (ls in servingOptions) {
                                    ls.visible = ls.label == obj.unit
                                }
                                for (ls in unitOptions) {
                                    ls.visible = ls.label == obj.label
                                }
                            }
                            if (!TextUtils.isEmpty(res.source)) {
                                sourceText.value = res.source
                            }
                            // bindNutrient writes only a stored amount above 0, so a missing or
                            // zero nutrient keeps the field's current text; nutrient1 then gets
                            // the fallback below.
                            bindNutrient(StringDecoder.decode("", ""), res, nutrient1)
                            if (TextUtils.isEmpty(nutrient1.value)) {
                                nutrient1.value = StringDecoder.decode("", "")
                            }
                            bindNutrient(StringDecoder.decode("", ""), res, nutrient2)
                            bindNutrient(StringDecoder.decode("", ""), res, nutrient3)
                            bindNutrient(StringDecoder.decode("", ""), res, nutrient4)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Callback.ErrorLogger.log(e)
                    }
                }) { personalFoodDetail(
                    entryRepository as FoodPresetHolder<Any>, entryName
                )
            }
        } else {
            applyEntryState(null)
        }
        // Whenever isTabSelected turns false, a picker whose amount text is empty loses its
        // choice, so a choice without an amount is not kept.
        isTabSelected.observeForever(MultiPageEventObserver(8,
            { response ->
                if (!(response as Boolean)) {
                    if (TextUtils.isEmpty(servingsText.value)) {
                        for (option in servingOptions) {
                            option.visible = false
                        }
                    }
                    if (TextUtils.isEmpty(caloriesText.value)) {
                        for (option in unitOptions) {
                            option.visible = false
                        }
                    }
                }
            }))
    }

    /**
     * Returns false when AsyncUtils.getProduct gives no loaded entry. Otherwise it compares field
     * by field and returns true at the first difference.
     */
    fun hasUnsavedChanges(): Boolean {
        val product = AsyncUtils.getProduct(entryRepository) ?: return false
        if (!TextUtils.equals(product.icon, entryTitle.value.toString())) {
            return true
        }
        if (!TextUtils.equals(product.name, foodName.value.toString())) {
            return true
        }
        if (!TextUtils.equals(product.notes, notes.value.toString())) {
            return true
        }
        val product2 = AsyncUtils.getProduct(entryRepository)
        // Drafts skip the unit comparison. For other entries a null units list counts as changed.
        if (product2 == null || product2.type != 4) {
            val scaledValue = product.units?.get(0) ?: return true
            val calories = scaledValue.offset
            // Empty text counts as 0. Example: a stored value of 100 against an empty calories
            // field gives 100 != 0, so the result is true.
            val enteredCalories = if (TextUtils.isEmpty(caloriesText.value)) 0f else
                caloriesText.value?.let { it.parseFloatOrDefault(0f) } ?: 0f
            if (calories != enteredCalories || !TextUtils.equals(unitSpan.value.toString(), scaledValue.label)) {
                return true
            }
            val servings = scaledValue.baseValue
            // Unreadable text falls back to 1, so a stored baseValue of 1 with an empty field
            // counts as unchanged.
            val enteredServings = servingsText.value?.let { it.parseFloatOrDefault(1f) } ?: 1f
            if (servings != enteredServings || !TextUtils.equals(servingsSpan.value.toString(), scaledValue.unit)) {
                return true
            }
        }
        // A scratch LiveData lets bindNutrient format the stored amount exactly as it was
        // formatted on load, so the string comparison matches unedited fields; a stored zero stays
        // "" and matches an empty field.
        val sugars = MutableLiveData("")
        bindNutrient(StringDecoder.decode("", ""), product, sugars)
        if (!TextUtils.equals(sugars.value.toString(), nutrient1.value.toString())) {
            return true
        }
        val saturatedFats = MutableLiveData("")
        bindNutrient(StringDecoder.decode("", ""), product, saturatedFats)
        if (!TextUtils.equals(saturatedFats.value.toString(), nutrient2.value.toString())) {
            return true
        }
        val cholesterolVal = MutableLiveData("")
        bindNutrient(StringDecoder.decode("", ""), product, cholesterolVal)
        if (!TextUtils.equals(cholesterolVal.value.toString(), nutrient3.value.toString())) {
            return true
        }
        val sodiumVal = MutableLiveData("")
        bindNutrient(StringDecoder.decode("", ""), product, sodiumVal)
        return !TextUtils.equals(sodiumVal.value.toString(), nutrient4.value.toString()) ||
                !TextUtils.equals(product.source, sourceText.value.toString())
    }

    /**
     * Reuses the loaded product, or a new Product, then checks the required fields. It then
     * rebuilds the unit and nutrient items, stamps each changed field, sets the plain fields and
     * inserts the result. After a successful insert it uploads the photo, then either adds a new
     * draft to a meal or posts an event and sets the activity result.
     */
    fun saveEntry() {
        val product = AsyncUtils.getProduct(entryRepository)
        val res = product ?: Product()
        if (TextUtils.isEmpty(res.code)) {
            // The code is only set when empty, so an edited entry keeps its code; a new one gets a
            // prefix plus the current millis.
            res.code = (
                StringDecoder.decode("", "") +
                        System.currentTimeMillis()
            )
        }
        val serving = selectedServing
        val unit = selectedUnit
        // A non-draft needs a name, both picker choices, both unit labels and nutrient1. A draft
        // needs only nutrient1.
        if (!isDraft && (TextUtils.isEmpty(foodName.value) || serving == null ||
                    TextUtils.isEmpty(
                        servingsSpan.value
                    ) || unit == null || TextUtils.isEmpty(
                        unitSpan.value
                    ) || TextUtils.isEmpty(
                        nutrient1.value
                    ))
        ) {
            e1_2.n(BaseViewModel.getString2(R.string.label_fill_in_all_fields), 0)
            return
        } else if (isDraft && TextUtils.isEmpty(nutrient1.value)) {
            e1_2.n(BaseViewModel.getString2(R.string.on_string_select_your_goal_get_recipe_details_tips), 0)
            return
        }
        // res is product itself when an entry was loaded, so these old values must be read before
        // res.units and res.items are replaced below.
        val unitLabelFactor = product?.unitFor(-1)
        val fats = ArrayList<Float>()
        fats.add(product?.priceFor(StringDecoder.decode("", ""))?.scale ?: 0f)
        fats.add(product?.priceFor(StringDecoder.decode("", ""))?.scale ?: 0f)
        fats.add(product?.priceFor(StringDecoder.decode("", ""))?.scale ?: 0f)
        fats.add(product?.priceFor(StringDecoder.decode("", ""))?.scale ?: 0f)
        val calories = if (TextUtils.isEmpty(caloriesText.value)) 0f else
            caloriesText.value?.let { it.parseFloatOrDefault(0f) } ?: 0f
        var unitLabelScale = 0f
        if (unit != null) {
            // Multiplies the unit's entry in defaultValues by the amount. Example: a label equal
            // to the R.string.nutrition_oz text gives 30, and an amount of "2" gives 60. A label
            // missing from the map gives 0.
            unitLabelScale = (defaultValues[unit.label] ?: 0) * calories
        }
        // serving can be null only for a draft; units is then left as it was on res.
        if (serving != null) {
            val servings = servingsText.value?.let { it.parseFloatOrDefault(1f) } ?: 1f
            val unitLabel = serving.label
            val obj = ScaledValue(
                servings,
                unitLabel, unitLabelScale, 1, calories, unitSpan.value.toString(), 1
            )
            // The load path reads back only the first unit's baseValue, unit, offset and label.
            res.count = obj.count
            res.units = arrayListOf(obj)
        }
        // nutrition items
        val carbItem = LayoutItem(BaseViewModel.getString2(2131821646), "", 0, 0f, 0f, 0f, 0f)
        val nutritionServings = nutrient1.value?.let { it.parseFloatOrDefault(0f) } ?: 0f
        // For a draft, nutrient1 must be above 0; other values may be 0. Every value must be at
        // most 20000, and a failure stops the save before anything is written.
        if (!validateAmount(nutritionServings, isDraft)) {
            return
        }
        // Scales the entered amounts to per-100 of the unit's weight. Example: unitLabelScale 60
        // gives 100/60 ≈ 1.667, so "12" is stored as 20. When unitLabelScale is 0, the ratio is 1
        // and the amounts are stored as entered.
        val nutrientToWeightRatio = if (unitLabelScale > 0f) 100f / unitLabelScale else 1f
        val weightCarbs = nutritionServings * nutrientToWeightRatio
        val lineItem = LayoutItem(
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            0, weightCarbs, weightCarbs, weightCarbs, weightCarbs
        )
        carbItem.children?.add(lineItem)
        val fatAmount = nutrient2.value?.let { it.parseFloatOrDefault(0f) } ?: 0f
        val weightFat = fatAmount * nutrientToWeightRatio
        if (!validateAmount(fatAmount, false)) {
            return
        }
        carbItem.children?.add(
            LayoutItem(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                0, weightFat, weightFat, weightFat, weightFat
            )
        )
        val fatAmount2 = nutrient3.value?.let { it.parseFloatOrDefault(0f) } ?: 0f
        val weightFat2 = fatAmount2 * nutrientToWeightRatio
        if (!validateAmount(fatAmount2, false)) {
            return
        }
        carbItem.children?.add(
            LayoutItem(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                0, weightFat2, weightFat2, weightFat2, weightFat2
            )
        )
        val sodiumAmount = nutrient4.value?.let { it.parseFloatOrDefault(0f) } ?: 0f
        val weightSodium = sodiumAmount * nutrientToWeightRatio
        if (!validateAmount(sodiumAmount, false)) {
            return
        }
        carbItem.children?.add(
            LayoutItem(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                0, weightSodium, weightSodium, weightSodium, weightSodium
            )
        )
        // Any previous items on res are replaced by the single parent item.
        val items = ArrayList<LayoutItem>()
        res.items = items
        items.add(carbItem)
        // Each changed field gets its own timestamp key. For a new entry product is null, so every
        // field with a value compares as changed and is stamped.
        if (product?.name != foodName.value) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        if (product?.icon != entryTitle.value) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        if (product?.notes != notes.value) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        if (unitLabelFactor?.unit != servingsSpan.value.toString()) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        // Empty amount text is skipped, so clearing the field does not stamp it.
        if (servingsText.value.toString().length > 0 && unitLabelFactor?.baseValue != servingsText.value.toString().parseFloatOrDefault(1f)) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        if (unitLabelFactor?.label != unitSpan.value.toString()) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        if (caloriesText.value.toString().length > 0 && unitLabelFactor?.offset != caloriesText.value.toString().parseFloatOrDefault(0f)) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        if (product?.priceFor(StringDecoder.decode("", ""))?.scale != fats[0]) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        if (product?.priceFor(StringDecoder.decode("", ""))?.scale != fats[1]) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        if (product?.priceFor(StringDecoder.decode("", ""))?.scale != fats[2]) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        if (product?.priceFor(StringDecoder.decode("", ""))?.scale != fats[3]) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        if (product?.source != sourceText.value) {
            res.putTimestamp(System.currentTimeMillis(), StringDecoder.decode("", ""))
        }
        res.setIcon(entryTitle.value ?: "")
        // A blank name is replaced by the new-food-item string.
        res.setName(if (TextUtils.isEmpty(foodName.value)) BaseViewModel.getString2(R.string.edit_food_new_food_item) else foodName.value!!)
        res.setNotes(notes.value.toString())
        res.setSource(sourceText.value.toString())
        // 4 marks a draft and 3 a regular entry, matching the type check in applyEntryState.
        // updateTime is refreshed and both sync fields are reset to 0.
        res.type = if (isDraft) 4 else 3
        res.updateTime = System.currentTimeMillis()
        res.syncState = 0
        res.syncFlag = 0
        val insertList = arrayListOf(res)
        entryRepository.insert(object : Callback<Boolean?> {
            override fun onStart() {
                showLoading(true)
            }

            // Any result other than true ends in setResult(null, -1233), and no upload, event or
            // meal entry follows.
            override fun onSuccess(res2: Boolean?) {
                hideLoading()
                if (res2 != true) {
                    setResult(null, -1233)
                    return
                }
                // The upload starts only after the insert succeeds.
                if (hasPhoto) {
                    val bgThread = FileUploadTask(this@FoodEntryViewModel.photoPath)
                    bgThread.start()
                }
                // A draft created here, with no loaded product, is also added to the meal given by
                // entryDate and mealType; FinishResultObserver receives that result.
                if (isDraft && product == null) {
                    val pref = Task()
                    val planStart: Long = Task.resolveDate(entryDate)
                    pref.populate(res, planStart, 0, mealType, 0f, 0)
                    with(mealRepository as WeightPlanModel<Any?>) { runAsync(
                        FinishResultObserver(this@FoodEntryViewModel) as Callback<Any?>) {
                        addTodayEatFood(
                            arrayListOf(pref),
                            false
                        )
                    } }
                    LiveEventBus.get<Product>(StringDecoder.decode("", "")).post(res)
                } else {
                    // The event key depends on the case: draft edit, edited entry or new entry.
                    // The same key goes into the result intent with code -1, the value of
                    // Activity.RESULT_OK.
                    val event = if (isDraft) StringDecoder.decode(
                        "",
                        ""
                    ) else if (product != null) StringDecoder.decode("", "") else StringDecoder.decode(
                        "", ""
                    )
                    LiveEventBus.get<Product>(event).post(res)
                    val intent = Intent()
                    intent.putExtra(StringDecoder.decode("", ""), event)
                    setResult(intent, -1)
                    BackupSyncManager.refreshIfSignedIn(BackupSyncManager.getInstance(BaseViewModel.getApp()))
                }
            }

            override fun onError(e: Throwable) {
                Callback.ErrorLogger.log(e)
            }
        }, insertList)
    }

    /**
     * Tab 1 opens the serving picker and tab 2 the unit picker; any other index closes the picker
     * and leaves the other fields untouched. Example: tabIndex 2 shows unitOptions with unitSpan
     * as the title, or the grey size placeholder when unitSpan is empty.
     */
    fun onTabChanged(tabIndex: Int) {
        logCommon(StringDecoder.decode("", "") + tabIndex)
        isTabSelected.value = tabIndex == 1 || tabIndex == 2
        if (isTabSelected.value == true) {
            isServingsTab.value = tabIndex == 1
            displayedItems.setValue(if (tabIndex == 1) servingOptions else unitOptions)
            formattedSpan.value = (if (tabIndex == 1) servingsSpan else unitSpan).value
            if ((formattedSpan.value?.length ?: 0) <= 0) {
                formattedSpan.setValue(
                        makeGreyText(if (tabIndex == 1) R.string.label_placeholder_servings else R.string.label_placeholder_serving_size)
                )
            }
        }
    }

    fun getRepository(): FoodPresetHolder<Product> = entryRepository

    /**
     * TextUtils.equals(null, key) is false, so a null title sets hasTitle true.
     */
    fun setTitle(title: String?) {
        entryTitle.value = title
        hasTitle.value = !TextUtils.equals(title, IconSelectFragment.foodDefaultKey)
    }

    /**
     * File.length() is 0 for a missing file, so this returns null until something has been written
     * at photoPath. A new path is replaced by the result of rotateAndCompress, and that result is
     * recorded in lastPhotoPath so later calls reuse it.
     */
    fun getPhotoPath(): String? {
        if (File(photoPath).length() > 0L) {
            if (lastPhotoPath != photoPath) {
                photoPath = ImageUtils.ImageOps.rotateAndCompress(photoPath)
                lastPhotoPath = photoPath
            }
            hasPhoto = true
            return StringDecoder.decode("", "") + photoPath
        }
        return null
    }

    /**
     * Stores the new path in photoPath, where getPhotoPath and the saved-state restore in init
     * look for it.
     */
    fun createPhotoPath(): String {
        photoPath = AppUtils.helpers.getFilesSubdirPath(FastingApp.instance) + "/" + System.currentTimeMillis() + StringDecoder.decode("", "")
        return photoPath
    }

    /**
     * A null intent leaves every field at its default, which onViewCreated treats as a new,
     * non-draft entry.
     */
    override fun onIntentReceived(intent: Intent?) {
        if (intent != null) {
            isDraft = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
            isReadOnly = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
            entryName = intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
            entryDate = intent.getLongExtra(StringDecoder.decode("", ""), -1L)
            mealType = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        }
    }

    /**
     * Picker state that init reads back from the saved bundle: the servings and unit labels, the
     * calories text and the servings text.
     */
    class SavedEntryState : Serializable {
        var servings: String? = null
        var calories: String? = null
        var unit: String? = null
        var servingsText: String? = null
    }

    companion object {
        // grams per unit label, used to scale nutrients to 100 g
        @JvmField
        val servingMultipliers: Lazy<HashMap<String?, Int>> = lazy {
            val map = HashMap<String?, Int>()
            map[AppUtils.helpers.getAppString(R.string.nutrition_cups)] = 1
            map[AppUtils.helpers.getAppString(R.string.nutrition_cup)] = 1
            map[AppUtils.helpers.getAppString(R.string.nutrition_slices)] = 28
            map[AppUtils.helpers.getAppString(R.string.nutrition_oz)] = 30
            map
        }
        val defaultValues: HashMap<String?, Int> by servingMultipliers

        /**
         * Leaves liveString unchanged when the product has no value for type or its scale is 0 or
         * less; otherwise it passes the scale with 1 to formatDecimalDigits.
         */
        fun bindNutrient(type: String, res: Product, liveString: MutableLiveData<String>) {
            val value = res.priceFor(type)
            if (value != null) {
                val sugarsValue: Float = value.scale
                if (sugarsValue > 0f) {
                    liveString.value = TextViewUtils.formatDecimalDigits(sugarsValue, 1)
                }
            }
        }

        /**
         * With required set, 0 or less is rejected; without it, only negatives are. Both reject
         * anything above 20000. Example: 0 passes when not required, and 20000.5 always fails,
         * after e1_2.n is called with the limit message.
         */
        fun validateAmount(value: Float, required: Boolean): Boolean {
            if ((if (required) value <= 0f else value < 0f) || value > 20000f) {
                e1_2.n(
                    BaseViewModel.getFormattedString(
                        R.string.activity_amount_upper_limit,
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                    ), 0
                )
                return false
            }
            return true
        }

        fun setRoundedValue(liveString: MutableLiveData<String>, value: Float) {
            // Going through value.toString() turns 0.1f into 0.1 rather than the float's exact
            // binary value of about 0.10000000149.
            liveString.value = TextViewUtils.formatDecimal(4, java.lang.Double.valueOf(value.toString()))
        }

        /**
         * Null, empty or unparsable text sets "", and for unparsable text the exception is printed
         * first. Example: "2.50" is passed on as 2.5 to setRoundedValue, while "abc" gives "".
         */
        fun setParsedValue(liveString: MutableLiveData<String>, value: String?) {
            if (TextUtils.isEmpty(value)) {
                liveString.value = ""
                return
            }
            var floatValue: Float? = null
            try {
                floatValue = value!!.toFloat()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (floatValue == null) {
                liveString.value = ""
                return
            }
            setRoundedValue(liveString, floatValue)
        }

        /**
         * Colors the whole string grey; used for labels and picker placeholders.
         */
        fun makeGreyText(stringId: Int): SpannableString {
            val spannableString = SpannableString(BaseViewModel.getString2(stringId))
            TextViewUtils.setForegroundColorWhole(
                spannableString,
                BaseViewModel.getApp().getColor(R.color.grey_06_999999)
            )
            return spannableString
        }

    }

    /**
     * Runs before onViewCreated, so a later successful load with a first unit value above 0
     * overwrites the picker state restored here.
     */
    init {
        val tag: String =
                StringDecoder.decode("", "")
        val saveBundle = handle.get<Bundle>(tag)
        val key: String =
                StringDecoder.decode("", "")
        val stateKey: String =
                StringDecoder.decode("", "")
        if (saveBundle != null) {
            if (saveBundle.containsKey(key)) {
                val savedPath = saveBundle.getString(key, "")
                ErrorReporter.report(
                    "",
                    "",
                    StringDecoder.decode("", "") + savedPath,
                    "",
                    ""
                )
                // The path is restored without checking the file; getPhotoPath checks its length
                // later.
                if (savedPath != null) {
                    photoPath = savedPath
                }
            }
            if (saveBundle.containsKey(stateKey)) {
                val state = saveBundle.getSerializable(stateKey) as SavedEntryState
                caloriesText.value = state.calories
                // The placeholder text is ignored, so a picker that only showed its hint is not
                // restored as a choice.
                if (!TextUtils.isEmpty(state.servings) && BaseViewModel.getString2(R.string.label_placeholder_servings) != state.servings) {
                    servingsSpan.value = SpannableString(state.servings)
                    val servingsString = state.servings ?: ""
                    // All flags are cleared first, then only the first option with a matching
                    // label is set.
                    for (ls in servingOptions) {
                        ls.visible = false
                    }
                    for (ls in servingOptions) {
                        if (!TextUtils.isEmpty(ls.label) && ls.label == servingsString) {
                            ls.visible = true
                            break
                        }
                    }
                }
                if (!TextUtils.isEmpty(state.unit) && BaseViewModel.getString2(R.string.label_placeholder_serving_size) != state.unit) {
                    unitSpan.value = SpannableString(state.unit)
                    val unitString = state.unit ?: ""
                    for (ls in unitOptions) {
                        ls.visible = false
                    }
                    for (ls in unitOptions) {
                        if (!TextUtils.isEmpty(ls.label) && ls.label == unitString) {
                            ls.visible = true
                            break
                        }
                    }
                }
                servingsText.value = state.servingsText
            }
        }
        val saver = EntryStateProvider2(
            this,
            key,
            stateKey
        )
        // The provider is registered under the same tag that was read above, so the next saved
        // bundle carries the keys this block restores.
        handle.setSavedStateProvider(tag, saver)
    }
}

/*
 * Backs a form for creating or editing a sport entry. onIntentReceived stores the intent's id and
 * date. onViewCreated then builds the hint texts and, when foodId is set, loads the stored Workout
 * through the repository and copies its fields into the LiveData the form binds to. saveEntry
 * validates those fields, builds a new Workout with change timestamps and inserts it
 * asynchronously; on success it either adds a record for the date or posts a result and sets the
 * activity result. hasUnsavedChanges compares the form with the Workout made current when loading,
 * and the photo path survives process death through a SavedStateHandle provider registered in
 * init.
 */
package app.diary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import androidx.appcompat.widget.e1_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.backup.BackupSyncManager
import app.dialogs.IconSelectFragment
import app.model.SessionRecord
import app.model.Workout
import app.model2.PersonalSportInfoLoader
import app.model2.RecentSportModel
import app.model2.SecondaryDaoHolder
import app.model2.SportsInserter
import app.observer.AsyncUtils
import app.observer.Callback
import app.photosync.FileUploadTask
import app.sport.ui.DurationPicker
import strings.StringCodec
import app.tasks.ErrorReporter
import app.util2.AppUtils
import app.util2.ImageUtils
import app.util2.TextViewUtils
import app.util2.TextViewUtils.parseFloatOrDefault
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import java.io.File

class CalorieSetViewModel(handle: SavedStateHandle) : BaseViewModel() {
    /**
     * Created on first use, which happens only in saveEntry's success path when a new template is
     * added as a record for the chosen date.
     */
    private val foodLogLazy = lazy { RecentSportModel<Any?>(this) }
    /**
     * One holder per view model; every load, cache, current-item and insert call goes through it
     * via getRepository.
     */
    private val repositoryLazy = lazy { SecondaryDaoHolder<Workout>(this) }
    /**
     * Key under which the Workout fetched at load time is cached, so hasUnsavedChanges can read
     * that copy later.
     */
    private val cacheKey = StringCodec.decode("", "")
    /**
     * Stored by onIntentReceived; updateUiState reads a flag from it only when there is no loaded
     * Workout.
     */
    private var intent: Intent? = null

    /**
     * Restored from saved state in init and written back by PhotoPathStateProvider; getPhotoUri
     * may replace it with the rotated and compressed file's path.
     */
    var photoPath = ""

    val isEnabled = MutableLiveData(true)

    var foodId = ""
    /**
     * Stays -1 when the intent has no date extra; it is used only as the record's date when a new
     * template is saved.
     */
    private var dateMillis = -1L

    /**
     * Set by updateUiState: true for a new entry and for any template.
     */
    val isAddMode = MutableLiveData(false)

    @JvmField
    val weightValue = MutableLiveData(0.0f)
    /**
     * Chooses the validation branch and the kind of a new entry in saveEntry, and the titles in
     * updateUiState; false means a logged item.
     */
    val isTemplate = MutableLiveData(false)
    @JvmField
    val isProcessing = MutableLiveData(false)
    // Read by activity_sport_create's binding (FoodCalorieBinding); nothing in the code sets them, so the form shows whole
    @JvmField val groupShown = MutableLiveData(true)
    @JvmField val hideFields = MutableLiveData(false)
    /** true once the duration text is tapped: CreateSportActivity hides the keyboard and scrolls to the duration picker. */
    val events = MutableLiveData(false)
    /** The start's edit flag (CreateSportActivity.start(isEditMode), read into [isTemplate] by [updateUiState]). */
    val isEditMode: Boolean get() = isTemplate.value == true

    @JvmField
    val foodName = MutableLiveData(IconSelectFragment.sportDefaultKey)
    @JvmField
    val brandName = MutableLiveData("")
    @JvmField
    val headerText = MutableLiveData("")
    @JvmField
    val noteText = MutableLiveData("")

    /**
     * Duration count: 1 for a new entry, the loaded sampleCount otherwise; saveEntry turns 0 or
     * less into 1 for logged items before storing it.
     */
    val servingCount = MutableLiveData(0)
    @JvmField
    val mealTypeText = MutableLiveData("")
    @JvmField
    val amountText = MutableLiveData("")
    @JvmField
    val toolbarTitle = MutableLiveData("")

    @JvmField
    val amountHint = MutableLiveData<SpannableString>()
    @JvmField
    val noteHint = MutableLiveData<SpannableString>()
    @JvmField
    val nameHint = MutableLiveData<SpannableString>()
    val calorieHint = MutableLiveData<SpannableString>()

    /**
     * Set by getPhotoUri once a non-empty photo file exists; saveEntry then uploads photoPath
     * after a successful insert.
     */
    var hasPhoto = false
    /**
     * Path that was last rotated and compressed, so getPhotoUri processes each new path only once.
     */
    private var lastPhotoPath = ""

    private var isLoaded = false

    /**
     * Reads the path saved under key2 inside the bundle stored under key1, then registers a new
     * provider under the same keys so the current path is saved again.
     */
    init {
        val key1 = StringCodec.decode("", "")
        val key2 = StringCodec.decode("", "")
        val savedState = handle.get<Bundle>(key1)

        if (savedState != null && savedState.containsKey(key2)) {
            val value = savedState.getString(key2, "")
            ErrorReporter.log(
                "",
                "",
                StringCodec.decode("", "") + value,
                "",
                ""
            )
            if (value != null) {
                photoPath = value
            }
        }

        handle.setSavedStateProvider(key1, PhotoPathStateProvider(key2, this))
    }

    /**
     * Builds the hint texts, grey except the darker calorie hint, and then either loads the entry
     * for foodId or sets up a new entry with a duration of 1.
     */
    override fun onViewCreated() {
        val hint0 = SpannableString(getString2(R.string.oricamera_enter_name))
        TextViewUtils.setForegroundColorWhole(hint0, getApp().getColor(R.color.grey_06_999999))
        nameHint.value = hint0

        val hint1 = SpannableString(getString2(R.string.units_servings_hint))
        TextViewUtils.setForegroundColorWhole(hint1, getApp().getColor(R.color.grey_06_999999))
        amountHint.value = hint1

        val hint2 = SpannableString(getString2(R.string.process_oricamera_activity_input_the_notes))
        TextViewUtils.setForegroundColorWhole(hint2, getApp().getColor(R.color.grey_06_999999))
        noteHint.value = hint2

        val hint3 = SpannableString(getString2(2131820602))
        TextViewUtils.setForegroundColorWhole(hint3, getApp().getColor(R.color.black_half_222222))
        calorieHint.value = hint3

        // foodId comes from onIntentReceived, which must run first; an empty id opens the form as
        // a new entry.
        if (!TextUtils.isEmpty(foodId)) {
            val repo = getRepository()
            val task = PersonalSportInfoLoader(repo as SecondaryDaoHolder<Any>, foodId, null)

            repo.execute(
                object : Callback<Any?> {
                    override fun onStart() {
                    }

                    override fun onSuccess(t: Any?) {
                        val result = t as Workout?

                        getRepository().putCached(result, cacheKey)
                        // Called even with a null result, which then sets the titles as for a new
                        // entry using the intent flag.
                        updateUiState(result)

                        if (result != null) {
                            // The current item is what hasUnsavedChanges and saveEntry later
                            // compare against.
                            AsyncUtils.setCurrent(getRepository(), result)

                            // The stored tag replaces foodName only when no photo file exists.
                            if (getPhotoUri() == null) {
                                foodName.value = result.tag
                            }

                            brandName.value = result.note
                            val factor = result.factor

                            // A factor of 0 or less leaves the amount field empty, so saveEntry's
                            // empty-amount check applies.
                            if (factor > 0) {
                                amountText.value = TextViewUtils.formatDecimalDigits(factor, 5)
                            }

                            val sampleCount = result.sampleCount

                            // A negative sampleCount leaves servingCount at 0 and mealTypeText
                            // empty; 0 itself is shown.
                            if (sampleCount >= 0) {
                                mealTypeText.value = DurationPicker.DurationFormatter.formatDuration(getApp(), sampleCount)
                                servingCount.value = sampleCount
                            }

                            noteText.value = result.label
                        }
                    }

                    override fun onError(e: Throwable) {
                        Callback.ErrorLogger.log(e)
                    }
                },
                task
            )
        } else {
            // No id: the template flag comes from the intent and the duration starts at 1.
            updateUiState(null)
            mealTypeText.value = DurationPicker.DurationFormatter.formatDuration(getApp(), 1)
            servingCount.value = 1
        }
    }

    /**
     * Returns false when nothing was loaded. Otherwise it returns true at the first field that
     * differs from the current Workout, checking tag, note, factor, sampleCount and then label.
     * The sampleCount check is skipped when the cached copy reports isTypeZero.
     */
    fun hasUnsavedChanges(): Boolean {
        val newest = AsyncUtils.getCurrent(getRepository()) as Workout? ?: return false

        if (!TextUtils.equals(newest.tag, foodName.value.toString())) {
            return true
        }

        if (!TextUtils.equals(newest.note, brandName.value.toString())) {
            return true
        }

        // Text that does not parse compares as 0, so a stored factor of 0 with an empty field
        // counts as unchanged.
        if (newest.factor != amountText.value?.let { it.parseFloatOrDefault(0.0f) }) {
            return true
        }

        val oldest = getRepository().getCached(cacheKey) as Workout?

        if (oldest != null && oldest.isTypeZero()) {
        } else if (newest.sampleCount != servingCount.value) {
            return true
        }

        return !TextUtils.equals(newest.label, noteText.value.toString())
    }

    /**
     * Validates the form, then builds a fresh Workout that keeps the original's json, title and
     * kind. For each field that differs from the original, it stamps the current time under that
     * field's key, then inserts the Workout asynchronously.
     */
    fun saveEntry() {
        val value = Workout()
        val isLoggedItem = (isTemplate.value == false)

        // Empty or unparsable text counts as zero
        val amount = amountText.value?.let {
            var number: Number = 0.0f
            try {
                // Parsed as a Double and narrowed to Float, so "1e40" becomes Infinity and then
                // fails the range check.
                val parsed: Number = if (TextUtils.isEmpty(it)) number else it.toDouble()
                number = parsed.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            number.toFloat()
        } ?: 0.0f


        // Logged items need both a brand name and an amount; each missing case reports its own
        // message through e1_2.n and returns before anything is saved.
        if (isLoggedItem) {
            if (TextUtils.isEmpty(brandName.value) && TextUtils.isEmpty(amountText.value)) {
                val errorMsg = getString2(R.string.add_food_error_message_all_empty)
                StringCodec.decode("", "")
                e1_2.n(errorMsg, 0)
                return
            }

            if (TextUtils.isEmpty(brandName.value)) {
                val errorMsg = getString2(R.string.add_food_error_message_food_title_empty)
                StringCodec.decode("", "")
                e1_2.n(errorMsg, 0)
                return
            }

            if (TextUtils.isEmpty(amountText.value)) {
                val errorMsg = getString2(R.string.add_food_error_message_food_weight_empty)
                StringCodec.decode("", "")
                e1_2.n(errorMsg, 0)
                return
            }

            // Accepted range is (0, 20000]: 0 and 20000.5 are rejected, while 20000 passes.
            if (amount <= 0.0f || amount > 20000.0f) {
                val errorMsg = getFormattedString(
                    R.string.add_food_error_message_calorie,
                    StringCodec.decode("", ""),
                    StringCodec.decode("", "")
                )

                StringCodec.decode("", "")
                e1_2.n(errorMsg, 0)
                return
            }

            val count = servingCount.value ?: 0

            // Zero or negative durations are saved as 1.
            if (count <= 0) {
                servingCount.value = 1
            }
        } else {
            // Templates need only an amount; an empty brand name is filled with a fixed text
            // further down.
            if (TextUtils.isEmpty(amountText.value)) {
                val errorMsg = getString2(R.string.add_food_error_message_food_weight_empty)
                StringCodec.decode("", "")
                e1_2.n(errorMsg, 0)
                return
            }

            if (amount <= 0.0f || amount > 20000.0f) {
                val mealName = getString2(2131820728)

                val errorMsg = getFormattedString(
                    R.string.add_food_error_message_calorie1,
                    mealName,
                    StringCodec.decode("", ""),
                    StringCodec.decode("", "")
                )

                StringCodec.decode("", "")
                e1_2.n(errorMsg, 0)
                return
            }
        }

        // A current Workout counts as the edited original only if its title equals foodId;
        // otherwise the save creates a new entry with a time-based title.
        val template = AsyncUtils.getCurrent(getRepository()) as Workout?
        val sampleTemplate = if (template != null && template.title == foodId) template else null

        val json = sampleTemplate?.json ?: ""
        value.setJson(json)

        val title = sampleTemplate?.title ?: (StringCodec.decode("", "") + System.currentTimeMillis())
        value.setTitle(title)

        // Each differing field gets a putLong timestamp under its own key; with no original, the
        // null side does not match the form's values, so normally every stamp is written.
        val valueChanged = !TextUtils.equals(sampleTemplate?.note, brandName.value)
        value.setNote(brandName.value ?: "")

        if (valueChanged) {
            val decoded = StringCodec.decode("", "")
            value.putLong(System.currentTimeMillis(), decoded)
        }

        if (TextUtils.isEmpty(value.note) && !isLoggedItem) {
            value.setNote(StringCodec.decode("", ""))
        }

        val valueChanged2 = !TextUtils.equals(sampleTemplate?.tag, foodName.value)
        value.setTag(foodName.value ?: "")

        if (valueChanged2) {
            val decoded2 = StringCodec.decode("", "")
            value.putLong(System.currentTimeMillis(), decoded2)
        }

        // A new entry gets kind 1 when logged and 0 when a template; updateUiState reads kind 0
        // back as a template.
        val kind0 = sampleTemplate?.kind ?: (if (isLoggedItem) 1 else 0)

        value.kind = kind0
        value.timestamp = System.currentTimeMillis()

        // Compared as strings: with no original the left side is "null", which does not match a
        // count such as "1".
        if (!TextUtils.equals(sampleTemplate?.sampleCount.toString(), servingCount.value.toString())) {
            val decoded3 = StringCodec.decode("", "")
            value.putLong(System.currentTimeMillis(), decoded3)
        }

        value.sampleCount = servingCount.value ?: 0

        if (!TextUtils.equals(sampleTemplate?.factor.toString(), amount.toString())) {
            val decoded4 = StringCodec.decode("", "")
            value.putLong(System.currentTimeMillis(), decoded4)
        }

        value.factor = amount

        val valueChanged3 = !TextUtils.equals(sampleTemplate?.label, noteText.value)

        if (valueChanged3) {
            val decoded5 = StringCodec.decode("", "")
            value.putLong(System.currentTimeMillis(), decoded5)
        }

        value.setLabel(noteText.value ?: "")

        val repo = getRepository()

        val updateTask = SportsInserter(arrayListOf(value), repo as SecondaryDaoHolder<Any>, null)

        AsyncUtils.launch(object : Callback<Any?> {
            override fun onStart() {
            }

            // After the insert it uploads the photo if one exists. It then either adds a record
            // for a new template or posts a result message and sets RESULT_OK.
            override fun onSuccess(t: Any?) {
                if (hasPhoto) {
                    FileUploadTask(photoPath).start()
                }

                // An edited template also posts on the event bus before the result branch runs.
                if (!isLoggedItem && sampleTemplate != null) {
                    LiveEventBus.get<String>(StringCodec.decode("", "")).post("")
                }

                // A new template is added as a record for dateMillis through DialogResultObserver;
                // this branch sets no activity result and does no backup refresh.
                if (!isLoggedItem && sampleTemplate == null) {
                    val record = SessionRecord()
                    record.recordState(
                        value,
                        value.sampleCount,
                        SessionRecord.Reader.expiryOf(dateMillis)
                    )

                    (foodLogLazy.value).addTodaySport(
                        record,
                        DialogResultObserver(this@CalorieSetViewModel) as Callback<Boolean>
                    )

                    LiveEventBus.get<String>(StringCodec.decode("", "")).post(StringCodec.decode("", ""))
                } else {
                    // Three messages distinguish an edited template, a new logged item and an
                    // edited logged item; the same text is posted on the bus and put in the result
                    // intent.
                    val resultMsg = if (!isLoggedItem) {
                        StringCodec.decode("", "")
                    } else if (sampleTemplate == null) {
                        StringCodec.decode("", "")
                    } else {
                        StringCodec.decode("", "")
                    }

                    LiveEventBus.get<String>(StringCodec.decode("", "")).post(resultMsg)

                    val dataIntent = Intent().apply {
                        putExtra(StringCodec.decode("", ""), resultMsg)
                    }

                    setResult(dataIntent, Activity.RESULT_OK)
                    BackupSyncManager.refreshIfSignedIn(BackupSyncManager.getInstance(getApp()))
                }
            }

            override fun onError(e: Throwable) {
                Callback.ErrorLogger.log(e)
            }
        }, updateTask)
    }

    /**
     * Without a Workout the template flag comes from the intent; with one, kind 0 means template.
     * Templates are always in add mode. The title is creat_your_food for templates,
     * diary_edit_an_entry for a loaded entry and add_food otherwise. The header is diy_food only
     * for a new template.
     */
    fun updateUiState(param: Workout?) {
        val isLogged0 = if (param == null) {
            val intentFlag = intent?.getBooleanExtra(StringCodec.decode("", ""), false) ?: false
            intentFlag
        } else !(param.kind != 0)

        isTemplate.value = isLogged0

        isAddMode.value = (param == null)

        if (isTemplate.value == true) {
            isAddMode.value = true
        }

        val title0 = if (isTemplate.value == true) {
            R.string.creat_your_food

        } else if (param != null) {
            R.string.diary_edit_an_entry
        } else {
            R.string.add_food
        }

        toolbarTitle.value = AppUtils.helpers.getAppString(title0)

        val headerRes = if (isTemplate.value == true && param == null) {
            R.string.diy_food
        } else {
            R.string.what_did_you_eat
        }
        headerText.value = AppUtils.helpers.getAppString(headerRes)
    }

    /**
     * A missing id extra gives an empty foodId, and a missing date extra leaves dateMillis at -1.
     */
    override fun onIntentReceived(intent1: Intent?) {
        intent = intent1
        val valueFlag = intent1?.getStringExtra(StringCodec.decode("", ""))
        foodId = valueFlag ?: ""
        val dateMillis1 = intent1?.getLongExtra(StringCodec.decode("", ""), -1L) ?: -1L
        dateMillis = dateMillis1
    }

    /**
     * Returns null while the file at photoPath is missing or empty. Otherwise it rotates and
     * compresses each new path once, sets hasPhoto and returns the path with a prefix.
     */
    fun getPhotoUri(): String? {
        val photoFile = File(photoPath)

        return if (photoFile.length() > 0) {

            if (lastPhotoPath != photoPath) {
                photoPath = ImageUtils.ImageOps.rotateAndCompress(photoPath)
                lastPhotoPath = photoPath
            }

            hasPhoto = true
            StringCodec.decode("", "") + photoPath
        } else {
            null
        }
    }

    /**
     * Returns the same lazily created holder on every call.
     */
    fun getRepository(): SecondaryDaoHolder<Workout> {
        return repositoryLazy.value
    }

    /** The model of the sport being edited (its data is null for a new one), as the back press reads it. */
    fun getSavedWeight(): SecondaryDaoHolder<Workout> = getRepository()

    /** Whether the edited sport differs from the one saved (hasUnsavedChanges), as the back press asks it. */
    fun isValid(): Boolean = hasUnsavedChanges()
}

package app.tracker.meal

import android.content.Intent
import androidx.appcompat.widget.e1_2
import androidx.lifecycle.MutableLiveData
import app.backup.BackupSyncManager
import app.log.logCommon
import app.model.SessionRecord
import app.model.Workout
import app.model2.FavoriteSportChecker
import app.model2.GetRecentSport
import app.model2.PersonalSportInfoLoader
import app.model2.PrimaryDaoHolder
import app.model2.RecentSportModel
import app.model2.SecondaryDaoHolder
import app.observer.AsyncUtils
import app.observer.Callback
import app.sport.ui.DurationPicker
import strings.StringDecoder
import app.util2.DateTimeUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

class MealDetailViewModel : BaseViewModel() {
    val defaultIndex = -1 // Marks that no serving position was passed in

    // --- Services ---
    val entryRepoLazy = lazy { SecondaryDaoHolder<Workout>(this) }
    val favoriteRepoLazy = lazy { PrimaryDaoHolder<Boolean>(this) }
    val logRepoLazy = lazy { RecentSportModel<SessionRecord>(this) }

    // --- Loading state ---
    @JvmField
    val isLoading = MutableLiveData(true)
    var isEditing = false // reset when an existing log entry is loaded

    // --- Entry ---
    var entryId = -1L // read from the intent; used when a new log entry is created
    val hasEntry = MutableLiveData(false) // true when an existing log entry is opened
    val isSaveEnabled = MutableLiveData(false)

    // --- Favorites ---
    val isFavorite = MutableLiveData(false)

    // --- Text fields ---
    val servingsText = MutableLiveData("")
    val calorieText = MutableLiveData("")
    val summaryText = MutableLiveData("")
    val nameText = MutableLiveData("")
    val brandText = MutableLiveData("")
    val noteText = MutableLiveData("")

    // --- Servings count ---
    val selectedServings = MutableLiveData(0)
    @JvmField
    val maxServings = MutableLiveData(2)
    var servingIndex = 0 // currently selected serving count

    // The same LiveData under the names that activity_sport_detail's binding (SportDetailBinding, Java) reads
    @JvmField val isFoodFavor = isFavorite
    @JvmField val name = nameText
    @JvmField val brand = brandText
    @JvmField val note = noteText
    @JvmField val mealNote = summaryText
    @JvmField val servingsStr = servingsText
    @JvmField val calorieStr = calorieText
    @JvmField val servingIds = selectedServings
    @JvmField val isSelected = isSaveEnabled
    @JvmField val isNeedUnsavedData = hasEntry

    // --- Intent parameters (set in onIntentReceived) ---
    var mealName: String = "" // name of the meal to load
    var mealId: Long = -1 // -1 = new log entry; otherwise the ID of an existing log entry
    var selectedPosition: Int = -1 // serving position to select after data loads

    init {
        observeEvent<Any?>(StringDecoder.decode("", "")) { saveMeal() }
        observeEvent(StringDecoder.decode("", "")) { servings: Int -> updateServings(servings, true) }
    }

    // ── Helpers ──

    fun getEntryRepo(): SecondaryDaoHolder<Workout> = entryRepoLazy.value

    fun getFavoriteRepo(): PrimaryDaoHolder<Boolean> = favoriteRepoLazy.value

    fun getLogRepo(): RecentSportModel<SessionRecord> = logRepoLazy.value

    // The names the click handlers use for the same repositories and state
    @get:JvmName("entryRepoHolder")
    val entryRepo: SecondaryDaoHolder<Workout> get() = entryRepoLazy.value

    fun workoutData(): SecondaryDaoHolder<Workout> = getEntryRepo()

    fun favorites(): PrimaryDaoHolder<Any> = getFavoriteRepo() as PrimaryDaoHolder<Any>

    val favoriteState: MutableLiveData<Boolean> get() = isFavorite

    // ── Data loading ──

    /**
     * Loads the favorite state and the meal.
     * - mealId == -1: the meal is loaded by mealName.
     * - otherwise: the log entry is loaded first, then the meal by mealName.
     */
    fun loadMeal() {
        // Check if this meal is already in favorites
        getFavoriteRepo().execute(FavoriteStatusCallback(this), FavoriteSportChecker(getFavoriteRepo() as PrimaryDaoHolder<Any>, mealName, null))

        if (mealId != -1L) {
            // Existing log entry: mealId is the log entry ID
            isEditing = false
            isLoading.value = false
            getLogRepo().execute(LoadEntryCallback(this), GetRecentSport(mealId, getLogRepo() as RecentSportModel<Any>, null))
        } else {
            getEntryRepo().execute(
                MealLoadedCallback(this),
                PersonalSportInfoLoader(getEntryRepo() as SecondaryDaoHolder<Any>, mealName, null)
            )
        }
    }

    // ── Data processing ──

    /**
     * Updates the selected servings count and refreshes the calorie and summary texts.
     *
     * @param servings  the selected serving count to display
     * @param fromUser  true when triggered by the servings event; a zero count then still
     *                  shows the count in the summary
     */
    fun updateServings(servings: Int, fromUser: Boolean) {
        calorieText.value = DurationPicker.DurationFormatter.formatDuration(getApp(), servings)
        servingIndex = servings
        val context = FastingApp.instance
        val summary = if (servings <= 0 && (!fromUser || servings != 0)) {
            context.resources.getString(2131821634, servingsText.value)
        } else {
            val qty = DateTimeUtils.formatDuration(servingIndex)
            context.resources.getString(2131822180, servingsText.value, qty)
        }
        summaryText.value = summary
    }

    // ── Save ──

    /**
     * Saves the selected servings as a log entry.
     * - If an existing log entry was opened (mealId != -1), that entry is loaded and updated.
     * - Otherwise a new log entry is created.
     */
    fun saveMeal() {
        val md = AsyncUtils.load(getEntryRepo()) as Workout? ?: return
        if (servingIndex <= 0 && md.kind != 0) {
            e1_2.n(StringDecoder.decode("", ""), 0)
            return
        }

        val isEditMode = mealId != -1L
        val saveCallback = object : Callback<Boolean> {
            override fun onStart() {}
            override fun onSuccess(result: Boolean) {
                val returnIntent = Intent()
                val key = StringDecoder.decode("", "")
                val message = if (isEditMode) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                returnIntent.putExtra(key, message)
                setResult(returnIntent, -1)
                val msg = StringBuilder()
                msg.append(StringDecoder.decode("", ""))
                androidx.datastore.preferences.protobuf.e_2.n(msg, mealId, "", "")
                logCommon(msg.append(md.title).toString())
                refreshBackup()
            }
            override fun onError(error: Throwable) {
                Callback.ErrorLogger.log(error)
            }
        }

        if (isEditMode) {
            getLogRepo().execute(object : Callback<Any?> {
                override fun onStart() {}
                override fun onSuccess(result: Any?) {
                    val sp = result as SessionRecord?
                    if (sp == null) {
                        logCommon(StringDecoder.decode("", "") + mealId + StringDecoder.decode("", ""))
                        setResult(null, -1233)
                        return
                    }
                    sp.recordState(md, servingIndex, -1L)
                    getLogRepo().addTodaySport(sp, saveCallback)
                }
                override fun onError(error: Throwable) {
                    Callback.ErrorLogger.log(error)
                }
            }, GetRecentSport(mealId, getLogRepo() as RecentSportModel<Any>, null))
        } else {
            val sp = SessionRecord()
            sp.recordState(md, servingIndex, SessionRecord.Reader.expiryOf(entryId))
            getLogRepo().addTodaySport(sp, saveCallback)
        }
    }

    // ── Backup ──

    private fun refreshBackup() {
        BackupSyncManager.refreshIfSignedIn(
            BackupSyncManager.getInstance(getApp())
        )
    }

    // ── BaseViewModel overrides ──

    override fun onIntentReceived(intent: Intent?) {
        mealName = intent?.getStringExtra(StringDecoder.decode("", "")) ?: ""
        mealId = intent?.getLongExtra(StringDecoder.decode("", ""), -1L) ?: -1L
        selectedPosition = intent?.getIntExtra(StringDecoder.decode("", ""), defaultIndex) ?: defaultIndex
        hasEntry.value = mealId != -1L
        entryId = intent?.getLongExtra(StringDecoder.decode("", ""), -1L) ?: -1L
    }

    override fun onViewCreated() {
        isSaveEnabled.value = false
        loadMeal()
    }
}

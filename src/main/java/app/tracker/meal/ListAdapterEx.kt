/*
 * Builds the rows of a day's burned list from the sport records loaded for dayMillis.
 * onIntentReceived reads the day from the intent. onViewCreated sets the title and calls load.
 * load fetches the records through RecentSportModel with GetDayRecentSport, stores them and calls
 * refresh. refresh rebuilds list from the stored records and from selectedIds. Because refresh
 * reads selectedIds on every call, a caller can change the checked chips and call refresh again
 * without loading.
 */
package app.tracker.meal

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.config.CalorieTitleData
import app.model.SessionRecord
import app.model2.GetDayRecentSport
import app.model2.RecentSportModel
import app.observer.AsyncUtils
import app.observer.Callback
import app.util.CalorieHelper
import app.util2.DateTimeUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import strings.StringDecoder

/**
 * View model of the burned detail screen: the sports logged on [dayMillis], as the rows of its list (the exercise
 * chip 105, then a row a sport, keyed by its name and log time and folded away while the chip is checked), and
 * the day as its title.
 */
class ListAdapterEx : BaseViewModel() {

    @JvmField
    val list = MutableLiveData<ArrayList<CalorieTitleData>>()

    @JvmField
    val title = MutableLiveData("")

    /**
     * Holds -1 until the intent is read, and stays -1 when the intent or its extra is absent.
     */
    var dayMillis = -1L

    /** The checked chips (101 to 105). */
    val selectedIds = HashSet<Int>()

    /**
     * Created on first use and bound to this view model, so load and refresh share the same stored
     * records.
     */
    private val records by lazy { RecentSportModel<List<SessionRecord>>(this) }

    fun getItems(): RecentSportModel<List<SessionRecord>> = records

    override fun onIntentReceived(intent: Intent?) {
        // A null intent or a missing extra both give -1.
        dayMillis = intent?.getLongExtra(StringDecoder.decode("", ""), -1L) ?: -1L
    }

    override fun onViewCreated() {
        title.value = DateTimeUtils.getRelativeDate(getApp(), dayMillis)
        load()
    }

    fun load() {
        records.load(object : Callback<Any?> {
            override fun onStart() {}

            override fun onSuccess(result: Any?) {
                @Suppress("UNCHECKED_CAST")
                AsyncUtils.assign(records, result as List<SessionRecord>?)
                refresh()
            }

            override fun onError(e: Throwable) {
                Callback.ErrorLogger.log(e)
            }
        }, GetDayRecentSport(dayMillis, records as RecentSportModel<Any>, null))
    }

    fun refresh() {
        // With no records yet, the list is empty: no chip and no rows.
        val sports = AsyncUtils.currentValue(records).orEmpty()
        val rows = ArrayList<CalorieTitleData>()
        // The chip appears only when there is at least one record. Its total is the rounded sum of
        // estimateValue over the records that have a source.
        if (sports.isNotEmpty()) {
            rows.add(CalorieTitleData().apply {
                type = 105
                setTitle(getString2(2131820586))
                setSelected(selectedIds.contains(105))
                setTotal(CalorieHelper.roundCalories(CalorieHelper.totalBurned(sports)).toString())
            })
        }
        // A checked chip 105 hides the sport rows but keeps the chip itself.
        if (!selectedIds.contains(105)) {
            for (record in sports) {
                // A record without a source gets no row, just as totalBurned leaves it out of the
                // chip's total.
                val sport = record.source ?: continue
                rows.add(CalorieTitleData().apply {
                    type = 2
                    itemKey = record.name
                    // A row is keyed by the record's name together with its log time as text.
                    valueText = record.createdAt.toString()
                    setSubtitle(sport.note)
                    if (sport.maxValue == 1) setBadge(getString2(2131821979))
                    setName(sport.tag)
                    setFlagged(sport.isTypeZero())
                    setIconRes(R.drawable.vector_ic_calorie_default_sport)
                    setCalories(getApp().getString(2131821634, sport.estimateValue(record.state).toString()))
                    // A negative state gives an empty detail instead of a formatted duration.
                    setDetail(if (record.state < 0) "" else DateTimeUtils.formatDuration(record.state))
                })
            }
            // More than one row means the chip plus at least one sport. With the chip and 3 sports
            // there are 4 rows, and the fourth is marked as the last item.
            if (rows.size > 1) rows.last().setLastItem(true)
        }
        // The last row closes the group, even when the list is folded and holds only the chip.
        rows.lastOrNull()?.setLastGroup(true)
        list.value = rows
    }
}

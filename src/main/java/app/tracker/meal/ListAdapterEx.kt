package app.tracker.meal

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.config.CalorieTitleData
import app.model.SessionRecord
import app.model2.GetDayRecentSport
import app.model2.RecentSportModel
import app.observer.AsyncUtils
import app.observer.Callback
import app.util2.DateTimeUtils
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

    var dayMillis = -1L

    /** The checked chips (101 to 105). */
    val selectedIds = HashSet<Int>()

    private val records by lazy { RecentSportModel<List<SessionRecord>>(this) }

    fun getItems(): RecentSportModel<List<SessionRecord>> = records

    override fun onIntentReceived(intent: Intent?) {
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
        }, GetDayRecentSport(dayMillis, records, null))
    }

    fun refresh() {
        val sports = AsyncUtils.currentValue(records).orEmpty()
        val rows = ArrayList<CalorieTitleData>()
        if (sports.isNotEmpty()) {
            rows.add(CalorieTitleData().apply {
                type = 105
                checked = selectedIds.contains(105)
            })
        }
        if (!selectedIds.contains(105)) {
            for (record in sports) {
                if (record.source == null) continue
                rows.add(CalorieTitleData().apply {
                    type = 2
                    itemKey = record.name
                    valueText = record.createdAt.toString()
                })
            }
        }
        list.value = rows
    }
}

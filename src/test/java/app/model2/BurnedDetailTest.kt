package app.model2

import app.codec.ItemDataAccess
import app.model.SessionRecord
import app.model.Workout
import app.observer.AsyncUtils
import app.tracker.meal.ListAdapterEx
import app.util2.DateTimeUtils
import java.lang.reflect.Proxy
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BurnedDetailTest {
    // the burned detail lists the exercise chip with the day's total, then a row a sport with its calories and
    // duration, keyed by its name and log time; a sport that is gone is left out
    @Test
    fun theDaysSportsAreListedWithTheirFigures() {
        val detail = ListAdapterEx()
        val walk = Workout().apply { title = "Walk"; sets = 30; duration_n = 150f }
        AsyncUtils.assign(detail.getItems(), listOf(
            SessionRecord().apply { name = "Walk"; source = walk; state = 90; createdAt = 7L },
            SessionRecord().apply { name = "Gone"; state = 30 }))
        detail.refresh()
        val rows = detail.list.value!!
        assertEquals(listOf(105, 2), rows.map { it.type })
        assertEquals("450", rows[0].total)
        assertEquals(RuntimeEnvironment.getApplication().getString(2131821634, "450"), rows[1].calories)
        assertEquals("1 h 30 minutes", rows[1].detail)
        // Each duration shows its own figures: below an hour, one minute, whole hours.
        assertEquals(listOf("45 minutes", "1 minute", "2 h"), listOf(45, 1, 120).map(DateTimeUtils::formatDuration))
        assertEquals(listOf("Walk", "7"), listOf(rows[1].itemKey, rows[1].valueText))
    }

    // the burned detail loads its day (GetDayRecentSport): the sports logged from its midnight to the next,
    // each given the first sport of its name; one whose sport is gone keeps none
    @Test
    fun theDaysLoggedSportsAreAskedForAndMatchedToTheirSport() {
        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, 15) }.timeInMillis
        val run = Workout().apply { title = "Run" }
        var asked = listOf<Any?>()
        val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ItemDataAccess::class.java)) { _, method, args ->
            when (method.name) {
                "querySportsBetween" -> {
                    asked = args.toList()
                    arrayListOf(SessionRecord().apply { name = "Run" }, SessionRecord().apply { name = "Gone" })
                }
                "getWorkoutsByNames" -> arrayListOf(Workout().apply { title = "Swim" }, run, Workout().apply { title = "Run" })
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ItemDataAccess
        val sports = RecentSportModel.SportListHelper.getSportsBetween(day, -1L, dao)
        assertEquals(listOf<Any?>(day, day + 24 * 3600 * 1000L), asked)
        assertSame(run, sports[0].source)
        assertNull(sports[1].source)
    }
}

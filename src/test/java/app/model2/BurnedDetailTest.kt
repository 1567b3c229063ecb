package app.model2

import app.codec.ItemDataAccess
import app.model.SessionRecord
import app.model.Workout
import java.lang.reflect.Proxy
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class BurnedDetailTest {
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

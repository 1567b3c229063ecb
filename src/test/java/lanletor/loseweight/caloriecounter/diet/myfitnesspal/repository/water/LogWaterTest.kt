/*
 * Checks the water history repository's day sum against a fake water database. The record
 * repository singleton is swapped for a subclass whose three DAOs are proxies serving one fixed
 * list of cups. The history repository is then asked for the day's total in two units. The proxies
 * answer only findBetween; any other DAO call gets null. Both singletons are cleared after each
 * test, so the next getInstance builds afresh.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water

import android.app.Application
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import app.drink.DrinkDao
import app.drink.Record
import app.drink.RecordStore
import app.drink.SummaryDao
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogWaterTest {
    @After
    fun dropTheRepositories() {
        // Cleared so a later getInstance does not reuse the repository built over this test's fake
        // database.
        WaterHistoryRepository.INSTANCE = null
        WaterRecordRepository.instance = null
    }

    // The cup table's SQL is hidden: the day's cups are handed to the repository as its DAO's query would.
    private fun <T> dao(type: Class<T>, cups: ArrayList<Record>): T = type.cast(
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> if (method.name == "findBetween") cups else null }
    )

    @Test
    fun theDaysCupsSumInTheUnitTheyWerePouredInAndATakenBackCupDoesNot() {
        // Cups are offset from now so that each one is distinct, and the second cup (now + 1) can
        // be checked as the last record.
        val now = System.currentTimeMillis()
        // As WaterActivity builds a cup: its size and the water unit (getCupType, 1 for oz), level 1.
        val cups = arrayListOf(Record(now, 20240101L, 10, 1, 1, now), Record(now + 1, 20240101L, 10, 1, 1, now + 1))
        // WaterActivity takes a cup back by setting its level to 0.
        cups.add(Record(now + 2, 20240101L, 10, 1, 1, now + 2).apply { level = 0 })
        // Must be set before getInstance below. Room's hooks are overridden with no database
        // behind them, and all three DAOs serve the same cup list.
        WaterRecordRepository.instance = object : WaterRecordRepository() {
            override fun dailyDao() = dao(DrinkDao::class.java, cups)
            override fun recordDao() = dao(SummaryDao::class.java, cups)
            override fun settingDao() = dao(RecordStore::class.java, cups)
            override fun createOpenHelper(config: DatabaseConfiguration) = throw UnsupportedOperationException()
            override fun createInvalidationTracker() = InvalidationTracker(this)
            override fun clearAllTables() {}
        }
        val repository = WaterHistoryRepository.getInstance(RuntimeEnvironment.getApplication())
        val inOz = WaterHistoryRepository.WaterDataVo()
        // Two level-1 cups of 10 give 20 in unit 1. The level-0 cup adds nothing, and the last cup
        // that counts is kept as lastRecord.
        assertEquals(20, repository.sumDayRecords(1, inOz, -1))
        assertEquals(now + 1, inOz.lastRecord!!.id)
        // The same cups, summed for unit 0 into a fresh value holder, are expected to come to 592.
        assertEquals(592, repository.sumDayRecords(0, WaterHistoryRepository.WaterDataVo(), -1))
    }
}

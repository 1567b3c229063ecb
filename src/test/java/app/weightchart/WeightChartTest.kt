package app.weightchart

import android.app.Activity
import android.app.Application
import androidx.room.Room
import app.dialogs.WeightPickerDialog
import app.prefs.WeightRepository
import data.WeightEntry
import java.util.Calendar
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeightChartTest {
    private fun day(d: Int) = Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, d, 9, 0) }.timeInMillis

    @Test
    fun weekChartAveragesEachWeeksWeighIns() {
        val entries = arrayListOf(WeightEntry(day(8), 70f), WeightEntry(day(3), 72f), WeightEntry(day(1), 74f))
        val weeks = BodyDataChartData.groupEntries(entries, TimestampPairFunction)
        assertEquals(listOf(day(1), day(8)), weeks.map { it.updateTime })
        assertEquals(listOf(73f, 70f), weeks.map { it.weight })
    }

    // the home entries open the daily weight page for a day, with the goal-weight extra: the page (its own binding
    // stops at the mapper's hidden tag) opens the weight picker for that day; with no day given, for now
    @Test
    fun dailyWeightPageOpensThePickerForTheDayItWasOpenedFor() {
        fun pickerDay(dayKey: Long): Long {
            val home = Robolectric.buildActivity(Activity::class.java).get()
            DailyWeightActivity.start2(home, false, dayKey, true)
            val page = Robolectric.buildActivity(DailyWeightActivity::class.java, shadowOf(home).nextStartedActivity)
            runCatching { page.create() }
            runCatching { page.get().onBound() }
            page.get().supportFragmentManager.executePendingTransactions()
            return page.get().supportFragmentManager.fragments.filterIsInstance<WeightPickerDialog>().single().dateMillis
        }
        // The database's file name is hidden: an unopened in-memory one lets the weight repository stand.
        AppDatabase.instance = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        try {
            assertEquals(day(15) - 9 * 3600 * 1000L, pickerDay(20240115L))
            val now = System.currentTimeMillis()
            assertTrue(pickerDay(-1L) - now in 0..5000)
        } finally {
            AppDatabase.instance = null
            WeightRepository.instance = null
        }
    }
}

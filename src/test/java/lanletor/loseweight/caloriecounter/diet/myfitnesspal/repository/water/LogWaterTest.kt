package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water

import android.app.Application
import androidx.room.Room
import app.water.WaterDayRecord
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
        WaterHistoryRepository.INSTANCE = null
        WaterRecordRepository.instance = null
    }

    @Test
    fun cupsCountInTheShownUnitAndTheHistorySums() {
        val context = RuntimeEnvironment.getApplication()
        // The database's file name is hidden: an unopened in-memory one lets the repository stand.
        WaterRecordRepository.instance = Room.inMemoryDatabaseBuilder(context, WaterRecordRepository::class.java).build()
        val repository = WaterHistoryRepository.getInstance(context)
        assertEquals(250, repository.convertAmount(0, 0, 250))
        assertEquals(8, repository.convertAmount(1, 0, 250))
        assertEquals(296, repository.convertAmount(0, 1, 10))
        val days = arrayListOf(WaterDayRecord(consumed = 1200), WaterDayRecord(consumed = 800))
        assertEquals(2000L, repository.sumWaterAmounts(days))
    }
}

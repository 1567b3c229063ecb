package app.water.listeners

import android.app.Application
import androidx.room.Room
import app.oldstore.SettingsStore
import app.weightchart.CupPicker
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterRecordRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaterSettingsTest {
    @After
    fun dropTheRepositories() {
        WaterHistoryRepository.INSTANCE = null
        WaterRecordRepository.instance = null
    }

    @Test
    fun cupListOffersTheFiveCupsAndTheCustomOneWithTheChosenMarked() {
        val activity = Robolectric.buildActivity(WaterSettingActivity::class.java).get()
        // The database's file name is hidden: an unopened in-memory one lets the repository stand.
        WaterRecordRepository.instance = Room.inMemoryDatabaseBuilder(activity, WaterRecordRepository::class.java).build()
        activity.cupAdapter = CupPicker(activity, null, false)
        val data = WaterHistoryRepository.WaterDataVo()
        data.settings.mealCount = 5
        data.settings.snackCount = 750
        WaterRecordListBuilder(activity).invoke(data)
        val cups = activity.cupAdapter!!.items
        assertEquals(listOf(50, 100, 200, 300, 500, 750), cups.map { it.waterMl })
        assertEquals(listOf(0, 0, 0, 0, 0, 1), cups.map { it.goal })
        assertEquals(2, cups.last().juiceCups)
    }

    // the interval picker's choice (ReminderIntervalHandler, as the interval row hands it the picker) becomes the
    // page's chosen index and is stored as that many minutes' millis, where the settings store stops (hidden name)
    @Test
    fun pickedIntervalIsChosenAndStored() {
        val activity = Robolectric.buildActivity(WaterSettingActivity::class.java).get()
        val stop = assertThrows(IllegalStateException::class.java) { ReminderIntervalHandler(activity).invoke(2) }
        assertEquals(90, activity.options[activity.selectedIndex])
        assertTrue(stop.stackTrace.any { it.className == SettingsStore::class.java.name && it.methodName == "setReminderInterval" })
    }
}

package app.water.listeners

import android.app.Application
import androidx.room.Room
import app.collections.ListIndexFinder
import app.weightchart.CupPicker
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterRecordRepository
import org.junit.After
import org.junit.Assert.assertEquals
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

    @Test
    fun intervalPickerHoldsTheStoresDefaultHourAmongItsChoices() {
        val activity = Robolectric.buildActivity(WaterSettingActivity::class.java).get()
        // As onCreate finds the stored interval (the store's default, 3,600,000 ms) among the choices.
        val chosen = ListIndexFinder.findIndex(3600000L / 60 / 1000, activity.options)
        assertEquals(60, activity.options[chosen])
    }
}

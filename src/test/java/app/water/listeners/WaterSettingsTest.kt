/*
 * Tests for the water reminder settings page, run under Robolectric with a plain Application. The
 * first test feeds settings through WaterRecordListBuilder into a CupPicker and reads the cup list
 * back from the activity. The second swaps DataBindingUtil's static mapper so the page's layout
 * binds, creates and starts the page, then drives the interval row through NumberPickerDialog. The
 * repository singletons both tests can touch are reset after each test.
 */
package app.water.listeners

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.room.Room
import app.alarm.ExactAlarmUtils
import app.binding.WaterReminderSettingsBinding
import app.dialogs.NumberPickerDialog
import app.oldstore.SettingsStore
import app.weightchart.CupPicker
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaterSettingsTest {
    /**
     * Both repositories are held in static fields, so clearing them after every test keeps an
     * instance set here from reaching a later test.
     */
    @After
    fun dropTheRepositories() {
        WaterHistoryRepository.INSTANCE = null
        WaterRecordRepository.instance = null
    }

    @Test
    fun cupListOffersTheFiveCupsAndTheCustomOneWithTheChosenMarked() {
        // The controller's get() returns the activity without running onCreate, so the list
        // builder is driven by hand.
        val activity = Robolectric.buildActivity(WaterSettingActivity::class.java).get()
        // The database's file name is hidden: an unopened in-memory one lets the repository stand.
        WaterRecordRepository.instance = Room.inMemoryDatabaseBuilder(activity, WaterRecordRepository::class.java).build()
        // The adapter is set first because the builder's result is read back from
        // activity.cupAdapter.
        activity.cupAdapter = CupPicker(activity, null, false)
        // Per the assertions, snackCount 750 becomes the sixth cup's volume, and mealCount 5 lines
        // up with the marked cup at index 5.
        val data = WaterHistoryRepository.WaterDataVo()
        data.settings.mealCount = 5
        data.settings.snackCount = 750
        WaterRecordListBuilder(activity).invoke(data)
        val cups = activity.cupAdapter!!.items
        assertEquals(listOf(50, 100, 200, 300, 500, 750), cups.map { it.waterMl })
        assertEquals(listOf(0, 0, 0, 0, 0, 1), cups.map { it.goal })
        assertEquals(2, cups.last().juiceCups)
    }

    // the page, bound by the mapper's class for its layout (below the hidden tag), stops at its alarm service's hidden
    // name; its interval row opens the picker dialog, whose pick becomes the page's chosen index and is stored as that
    // many minutes' millis, where the settings store stops (hidden name)
    @Test
    fun pickedIntervalIsChosenAndStored() {
        // The real mapper is kept so it can be put back once the page is created.
        val mapper = ReflectionHelpers.getStaticField<DataBinderMapper>(DataBindingUtil::class.java, "sMapper")
        ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", object : DataBinderMapper() {
            override fun getDataBinder(c: DataBindingComponent?, view: View, layoutId: Int) =
                if (layoutId == R.layout.activity_water_setting) WaterReminderSettingsBinding(c, view) else null
            override fun getDataBinder(c: DataBindingComponent?, views: Array<out View>?, layoutId: Int) = null
            override fun getLayoutId(tag: String?) = 0
            override fun convertBrIdToString(id: Int) = null
        })
        val page = Robolectric.buildActivity(WaterSettingActivity::class.java)
        // runCatching keeps the creation failure as a value, and finally restores the real mapper
        // whatever happens.
        val created = try { runCatching { page.create() } } finally { ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "sMapper", mapper) }
        // The creation failure must pass through ExactAlarmUtils.
        assertTrue(created.exceptionOrNull()!!.stackTrace.any { it.className == ExactAlarmUtils::class.java.name })
        val activity = page.start().get()
        activity.findViewById<View>(R.id.rl_notification_interval).performClick()
        // Idling runs the posted fragment transaction, so the dialog is in the fragment manager.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<NumberPickerDialog>().single()
        // Per the next assertions, a pick of 2 leaves option 90 as the page's chosen one.
        picker.goalPicker!!.value = 2
        // The OK click ends in an IllegalStateException, but the chosen index is already set by
        // then, and the throw must come from SettingsStore.setReminderInterval.
        val stop = assertThrows(IllegalStateException::class.java) { picker.requireView().findViewById<View>(R.id.tv_ok).performClick() }
        assertEquals(90, activity.options[activity.selectedIndex])
        assertTrue(stop.stackTrace.any { it.className == SettingsStore::class.java.name && it.methodName == "setReminderInterval" })
    }
}

package analytics

import androidx.fragment.app.FragmentActivity
import app.listeners.HomeDailyFragment
import app.util2.belowReportStores
import app.util2.reportsBmiRow
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A main-screen tab as the tracker sees it (the real tabs' views stop at the mapper's hidden tag). */
class Tab(private val name: String) : TrackedFragment() {
    override fun getTrackingName() = name
}

@RunWith(RobolectricTestRunner::class)
class PageTrackingTest {
    // Page tracking holds its reports until the main screen has opened once (flagV0): it reads that setting when it
    // is made, and stops there at the settings' hidden store name.
    @Test
    fun trackingStartsByReadingWhetherTheMainScreenOpened() {
        val stop = assertThrows(IllegalStateException::class.java) { AnalyticsApp.getInstance() }
        assertTrue(stop.stackTrace.any { it.className == PageTracker::class.java.name && it.methodName == "<init>" })
        assertTrue(stop.stackTrace.any { it.methodName == "getFlagV0" })
    }

    // Home → Mine → the report with its BMI card → back (then the main screen's tabs resume): the report's held Mine
    // page records no visit, so the hidden Home tab's resume sends none and the Mine tab stays the tracked page, so a
    // later switch to Home can send its leave (its time on screen). The report stays started (its resume ends the
    // process at the integrity check).
    @Test
    fun theReportsBmiCardRecordsNoVisit() = belowReportStores {
        val tracker = AnalyticsApp.getInstance()
        val home = Tab(HomeDailyFragment::class.java.simpleName)
        val mine = Tab(MineFragment::class.java.simpleName)
        val main = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val tabs = main.get().supportFragmentManager
        tabs.beginTransaction().add(home, "0").commitNow()
        tabs.beginTransaction().hide(home).add(mine, "1").commitNow()
        main.pause().stop()
        reportsBmiRow()
        main.restart().resume()
        assertEquals(mine.getTrackingName(), tracker.currentEntry.category)
    }
}

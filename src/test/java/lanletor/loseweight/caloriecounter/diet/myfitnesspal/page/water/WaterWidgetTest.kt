package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import android.app.Application
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaterWidgetTest {
    @Test
    fun drinkButtonOpensTheAppsMainScreen() {
        val context = RuntimeEnvironment.getApplication()
        val pending = shadowOf(WaterAppWidget.createPendingIntent(context, 2, 103))
        assertTrue(pending.isActivityIntent)
        assertEquals(2, pending.requestCode)
        assertEquals(MainActivity::class.java.name, pending.savedIntent.component!!.className)
        assertEquals(context.packageName, pending.savedIntent.`package`)
    }
}

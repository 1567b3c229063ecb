package lanletor.loseweight.caloriecounter.diet.myfitnesspal.fit

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.service.GoogleFitSyncService
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleFitServiceHelperTest {
    @Test
    fun screenBindsTheSyncServiceAndDropsItOnDestroy() {
        val service = Robolectric.buildService(GoogleFitSyncService::class.java).create().get()
        val binder = service.onBind(null)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, GoogleFitSyncService::class.java), binder)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        val helper = GoogleFitServiceHelper()
        controller.get().lifecycle.addObserver(helper)
        controller.create()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(binder, helper.syncService)
        assertSame(service, service.fitClient.listener)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(helper.syncService)
    }
}

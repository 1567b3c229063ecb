/*
 * Follows a screen's binding of the Fit sync service through the activity lifecycle. The helper
 * observes the activity, binds on create, and keeps the service's binder while connected. It lets
 * the binder go on destroy. Between those points the test checks that the service set itself as
 * its Fit client's listener, and that syncStart on the fallback client's target starts the Fit
 * service.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.fit

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import com.zaldadex.alpha.googlefit.GoogleFitService
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.service.GoogleFitSyncService
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sync.SyncListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleFitServiceHelperTest {
    @Test
    fun screenBindsTheSyncServiceAndDropsItOnDestroy() {
        val service = Robolectric.buildService(GoogleFitSyncService::class.java).create().get()
        val binder = service.onBind(null)
        val app = RuntimeEnvironment.getApplication()
        // Routes bindService for this component to the real service's binder, so the helper
        // receives exactly this object.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, GoogleFitSyncService::class.java), binder)
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        val helper = GoogleFitServiceHelper()
        controller.get().lifecycle.addObserver(helper)
        controller.create()
        // Connection callbacks are delivered through the main looper, so it is drained before
        // checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(binder, helper.syncService)
        assertSame(service, service.fitClient.listener)
        // Once Fit is connected, the screen has the fallback client's target start the Fit upload.
        (service.fitFallbackClient!!.target as SyncListener).syncStart()
        // Reads recorded starts until the queue returns null, keeping each started component's
        // class name.
        val started = generateSequence { shadowOf(service).nextStartedService }.map { it.component!!.className }.toList()
        assertTrue(GoogleFitService::class.java.name in started)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(helper.syncService)
    }
}

package app.backup

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupSignInTest {
    @Test
    fun failedSignInWarnsTheSyncAndASignedOutAccountIsNotDeleted() {
        val events = ArrayList<String>()
        val listener = object : SyncListener {
            override fun cancel() { events += "cancel" }
            override fun finish() { events += "finish" }
            override fun pause() { events += "pause" }
            override fun report(str: String) { events += "report" }
            override fun warn(str: String) { events += "warn" }
        }
        val helper = GoogleSignInHelper(Robolectric.buildActivity(Activity::class.java).setup().get(), listener)
        assertEquals(false, helper.isSignedIn())
        var deleted: Boolean? = null
        helper.reauthenticate { ok, _ -> deleted = ok }
        assertEquals(false, deleted)
        helper.signInWithGoogle(GoogleSignInAccount.createDefault())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("warn"), events)
    }
}

package androidx.appcompat.widget.alpha.activity

import android.app.Application
import android.net.Uri
import android.widget.EditText
import app.clicks.ReasonType
import androidx.appcompat.app.AppCompatActivity
import feedback.FeedbackAdapter
import feedback.FeedbackLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackTest {
    @Test
    fun feedbackPageGetsTheReasonsAndSendsOnlyOnceSomethingIsGiven() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FeedbackLauncher.startFeedback(host, "setting")
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(601, started.requestCode)
        assertEquals(FeedbackActivity::class.java.name, started.intent.component!!.className)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val reasons = started.intent.getSerializableExtra("reasonList") as ArrayList<ReasonType>
        assertEquals(6, reasons.size)
        // The page's send button follows the adapter class it is handed.
        @Suppress("DEPRECATION")
        val rule = (started.intent.getSerializableExtra("adapter") as Class<*>).getConstructor().newInstance() as FeedbackAdapter
        val text = EditText(host)
        assertEquals(2, rule.getValidationState(host, reasons, ArrayList<Uri>(), text))
        reasons[3].selected = true
        assertEquals(3, rule.getValidationState(host, reasons, ArrayList<Uri>(), text))
    }
}

package androidx.appcompat.widget.alpha.activity

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import feedback.FeedbackLauncher
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    fun feedbackPageShowsTheReasonsAndOffersSendOnlyOnceOneIsChosen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FeedbackLauncher.startFeedback(host, "setting")
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(601, started.requestCode)
        val page = Robolectric.buildActivity(FeedbackActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = page.reasonRecyclerView
        assertEquals(6, rows.childCount)
        val send = page.findViewById<View>(R.id.bt_ok)
        val noSend = page.findViewById<View>(R.id.bt_ok_noclick)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(send.visibility, noSend.visibility))
        rows.getChildAt(3).performClick()
        assertTrue(page.reasonAdapter.items[3].selected)
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById<View>(R.id.select_tv).visibility)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(send.visibility, noSend.visibility))
        // A second tap takes the reason back: nothing is given, and send is off again.
        rows.getChildAt(3).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(send.visibility, noSend.visibility))
    }
}

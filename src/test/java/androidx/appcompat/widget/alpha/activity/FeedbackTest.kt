/*
 * Checks the feedback flow under Robolectric. A host activity starts the feedback page for a
 * result with request code 601, and the page lists six reasons. The page shows the live send
 * button in place of the disabled one only while a reason is selected. The test then installs a
 * listener that hands the submitter the given details and the log name from LogWriter.config, taps
 * send, and polls until the page starts a mail intent. The mail's attachment and the log file
 * under filesDir must both hold those details, and the shared static config is reset at the end.
 */
package androidx.appcompat.widget.alpha.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.protobuf.o_2
import app.collections.CollectionUtils
import app.log.LogConfig
import app.log.LogWriter
import feedback.FeedbackLauncher
import feedback.FeedbackSubmitter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackTest {
    @Test
    fun feedbackPageShowsTheReasonsAndOffersSendOnlyOnceOneIsChosen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FeedbackLauncher.startFeedback(host, "setting")
        // The launcher starts the page for a result, so the shadow records both the request code
        // and the intent, and that intent then builds the page itself.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(601, started.requestCode)
        val page = Robolectric.buildActivity(FeedbackActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = page.reasonRecyclerView
        // childCount counts only the rows the RecyclerView has laid out, so all six reasons must
        // be on screen after the looper has idled.
        assertEquals(6, rows.childCount)
        val send = page.findViewById<View>(R.id.bt_ok)
        val noSend = page.findViewById<View>(R.id.bt_ok_noclick)
        // With nothing selected, bt_ok is gone and bt_ok_noclick is shown in its place.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(send.visibility, noSend.visibility))
        // Tapping row 3 selects the fourth reason: its item is marked selected, its select_tv mark
        // shows, and the two buttons swap.
        rows.getChildAt(3).performClick()
        assertTrue(page.reasonAdapter.items[3].selected)
        assertEquals(View.VISIBLE, rows.getChildAt(3).findViewById<View>(R.id.select_tv).visibility)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(send.visibility, noSend.visibility))
        // A second tap takes the reason back: nothing is given, and send is off again.
        rows.getChildAt(3).performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(send.visibility, noSend.visibility))
        // Sent, the mail carries the log that the app's log settings name (as LogInitTask sets them), kept under the
        // app's files folder. FeedbackListener stops at a settings store's hidden name before its last step, which
        // hands the details and that log name to the submitter; here that step is taken.
        val app = RuntimeEnvironment.getApplication()
        val details = "{\"source\":\"setting\"}"
        // kvId is both the log name given to the submitter and the path that logFile resolves
        // below, and the test expects that file to lie under filesDir.
        LogWriter.config = LogConfig().apply { context = app; kvId = "/log/" + app.filesDir.absolutePath }
        // The replacement listener's j passes the submitter the details and the configured log
        // name, or an empty name when no config is set.
        FeedbackActivity.feedbackListener = object : o_2() {
            override fun j(context: Context, launcher: FeedbackSubmitter) =
                launcher.submit("", "", details, LogWriter.config?.kvId ?: "")
        }
        // The reason was taken back above, so it is chosen again to make send active.
        rows.getChildAt(3).performClick()
        page.inputReasonView.setText("The diary shows no meals")
        send.performClick()
        // The mail is polled for, idling the main looper in 10 ms steps for up to 10 seconds; if
        // no intent starts, mail stays null.
        var mail: Intent? = null
        val end = System.currentTimeMillis() + 10_000
        while (mail == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            mail = shadowOf(page).nextStartedActivityForResult?.intent
        }
        // The submitted details are written to the file named by kvId, so both its text and the
        // single attached stream must equal them.
        val log = CollectionUtils.logFile(LogWriter.config!!.kvId!!)
        assertTrue(log.startsWith(app.filesDir))
        assertEquals(details, log.readText())
        val attached = mail!!.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals(details, page.contentResolver.openInputStream(attached)!!.reader().readText())
        // The config is static and shared, so clearing it keeps this log setup out of later tests.
        LogWriter.config = null
    }
}

/*
 * Checks that ActionClickListener with action 21 on the privacy page starts PolicyActivity, giving
 * the policy address for English in its url extra.
 */
package app.callback

import android.app.Application
import android.view.View
import app.ezhealth.common.core.activity.PolicyActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyTest {
    // the privacy page's policy row opens the policy page on the policy in the app's language (English by default)
    @Test
    fun policyRowOpensThePolicyInTheUsersLocale() {
        // get() without setup only builds the activity, which is enough for it to serve as the
        // context and to record the activity it starts.
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).get()
        // The clicked view is a plain View, so only the listener's id chooses the action.
        ActionClickListener(activity, 21).onClick(View(activity))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PolicyActivity::class.java.name, started.component!!.className)
        // Robolectric's default locale is English, which is where lang=en comes from.
        assertEquals("https://policy.example/privacypolicy.html?lang=en", started.getStringExtra("url"))
    }
}

/*
 * Shows a drink reminder as a window that stays open when the user touches outside it. On create
 * it fills the subtitle with a string resource chosen through ExactAlarmUtils.pickRandomTimeSlot.
 * It sends close-icon clicks to a DispatchingClickListener with code 25, and dialog-button clicks
 * to a ReminderStartClickListener. It also calls ServiceLocator.getInstance both when the activity
 * is created and when it is destroyed. Each time the activity starts, it writes the display width
 * into the window's layout parameters.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import app.alarm.ExactAlarmUtils
import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.callback.DispatchingClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.water.listeners.ReminderStartClickListener
import strings.StringDecoder
import app.util2.ServiceLocator

class DrinkReminderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wt_activity_drink)

        // A stray touch outside the dialog does not finish the activity.
        setFinishOnTouchOutside(false)

        val subtitle = findViewById<TextView>(R.id.wt_alert_subtitle)
        val close = findViewById<ImageView>(R.id.wt_alert_close_iv)
        val dialogButton = findViewById<LinearLayout>(R.id.wt_alert_dialog_btn)
        val adLayout = findViewById<FrameLayout>(R.id.wt_ad_layout)

        // The pair's second element is used as a string resource id. It goes through Number so any
        // numeric boxed type converts to Int, and the cast throws if the value is not a number.
        val entry = ExactAlarmUtils.pickRandomTimeSlot()
        subtitle.setText(getString((entry.second as Number).toInt()))

        close.setOnClickListener(DispatchingClickListener(this, 25))
        // The listener gets both the button and this activity.
        dialogButton.setOnClickListener(
            ReminderStartClickListener(
                dialogButton,
                this
            )
        )

        ServiceLocator.getInstance(this)
    }

    override fun onStart() {
        super.onStart()
        val window = window
        val windowParams = window.attributes
        StringDecoder.decode("", "")
        // Width is in pixels, taken from the current display metrics, and is written into the
        // attributes object returned by the window.
        windowParams.width = resources.displayMetrics.widthPixels
    }

    override fun onDestroy() {
        ServiceLocator.getInstance(this)
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        StringDecoder.decode("", "")
        super.attachBaseContext(newBase)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}

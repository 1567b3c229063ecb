/*
 * Lets a tester fire each reminder notification by hand. onBound wires every button in the layout
 * to showReminderNotification, each with one NotificationHelper step id. That method looks up the
 * matching step and disables it. It then asks the step for its title and body, shows them in a
 * text view and posts them as a real notification. Because steps come from the shared
 * NotificationHelper.steps list, pressing a button changes that step's enabled flag for the rest
 * of the process.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.view.View
import android.widget.TextView
import app.binding.EmptyContentBinding
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import app.prefs.NotificationHelper

class NotificationDebugActivity :
    BaseActivity<BaseViewModel, EmptyContentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_notification_debug_layout
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Each lookup below is dereferenced without a safe call, so every id must exist in
     * activity_notification_debug_layout or onBound throws.
     */
    override fun onBound() {

        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_start_btn)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FASTING_REMINDER_START)
            }

        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.feeding_end_btn)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FEEDING_REMINDER_END)
            }

        // 1 hour before fasting
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.one_hour_before_fasting)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FASTING_REMINDER_ONE_HOUR_BEFORE_END)
            }

        // notification type
        // fasting half reminder
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_half_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FASTING_REMINDER_FASTING_HALF)
            }
        // one hour before end
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_one_hour_before_end_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FASTING_REMINDER_ONE_HOUR_BEFORE_END)
            }
        // end reminder
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_end_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FASTING_REMINDER_END)
            }
        // end 2 hour reminder
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_end_2_hour_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FASTING_REMINDER_END_2_HOUR)
            }
        // 24 hour reminder
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_end_24_hour_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FASTING_REMINDER_END_24_HOUR)
            }

        // 48 hour reminder
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_end_48_hour_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FASTING_REMINDER_END_48_HOUR)
            }
        // start 2 hour reminder
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_start_two_hour_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FASTING_REMINDER_START_TWO_HOUR)
            }

        // 10 hour
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_start_ten_hour_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FASTING_REMINDER_START_TEN_HOUR)
            }

        // fasting_one_hour_not_start_reminder_type
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_one_hour_not_start_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FEEDING_REMINDER_ONE_HOUR_BEFORE_END)
            }

        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_24_hour_not_start_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FEEDING_REMINDER_END)
            }
        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.fasting_user_set_reminder_type)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_FEEDING_REMINDER_END_2_HOUR)
            }


        findViewById<View>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.water_notify_test_btn)
            .setOnClickListener {
                showReminderNotification(NotificationHelper.ID_WATER_NOTIFY)
            }

    }

    /**
     * Resolved on the first button press rather than at construction, when the content view is
     * already in place.
     */
    private val notificationTextView by lazy {
        findViewById<TextView>(lanletor.loseweight.caloriecounter.diet.myfitnesspal.R.id.notification_text_tv)
    }

    /**
     * id is matched against NotificationHelper.steps. An unknown id leaves step null, so nothing
     * is disabled, the title and body fall back to two empty strings, and a notification is still
     * attempted.
     */
    fun showReminderNotification(id: Int) {
        val step = NotificationHelper.steps.find { step ->
            step.id == id
        }
        step?.enabled = false

        // The code treats index 1 as the title and index 0 as the body, and no segments are passed
        // to labels.
        val contents =
            step?.labels(this, segments = arrayOf()) ?: arrayOf<String>("", "")
        // Set before the try block, so the on-screen text appears even when building or posting
        // fails, with the title on the first line and the body on the second.
        notificationTextView.text = contents[1] + "\n" + contents[0]
        try {
            val contentTitle = contents[1]
            val contentText = contents[0]
            // Created before building on every press, since from Android 8 a notification posted
            // to a missing channel is not shown.
            NotificationHelper.createChannel(this)
            val notification = NotificationHelper.buildNotification(
                this,
                contentText,
                contentTitle
            );
            // Every press posts through PermissionChecker with the same id, 6122, whatever step
            // was chosen.
            val checker = app.dispatch.PermissionChecker(this);
            checker.notify(6122, notification.build())

        } catch (e: Exception) {
            // Exceptions are only logged. A failed post leaves the text view showing the labels
            // with no notification and no error shown to the user.
            e.printStackTrace()

        }
    }
}

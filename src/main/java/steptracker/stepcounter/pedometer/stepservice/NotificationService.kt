/*
 * Turns each start request into the step notification: it reads the step count from the intent,
 * builds the notification with CounterService.buildStepNotification using the saved goal and a tap
 * intent that opens the main screen, then posts it under the shared id. Nothing is kept between
 * calls.
 */
package steptracker.stepcounter.pedometer.stepservice

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.stepcounter.utils.StepUtils

/**
 * Started by StepUtils.startNotificationService with the latest counts; it posts the step
 * notification under the counter's id, so the two services share one notification.
 */
class NotificationService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent posts nothing.
        if (intent != null) {
            // A missing extra counts as 0 steps.
            val steps = intent.getIntExtra("bundle_key_steps", 0)
            val launchIntent = StepUtils.getMainIntent(this)
            launchIntent.setPackage(packageName)
            val contentIntent =
                PendingIntent.getActivity(this, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
            val notification = CounterService.buildStepNotification(
                this,
                steps,
                StepUtils.getGoal(this),
                contentIntent
            )
            // When the builder returns null, nothing is posted.
            if (notification != null) {
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Errors from notify are printed rather than thrown, so a failed post leaves the
                // service running.
                try {
                    manager.notify(notificationId, notification)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    companion object {
        /** CounterService goes foreground with the same id. */
        const val notificationId = 1
    }
}

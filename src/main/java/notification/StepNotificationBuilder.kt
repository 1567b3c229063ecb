package notification

import android.content.Context
import androidx.core.app.NotificationCompat

/** Builder of the step counter's ongoing notification, on the counter's channel. */
class StepNotificationBuilder(val context: Context) :
    NotificationCompat.Builder(context, "step_counter_channel")

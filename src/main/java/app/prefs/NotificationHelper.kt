/*
 * Creates the high-importance reminder channel and builds reminder notifications that open
 * MainActivity when tapped. On Android O and later, a notification posts only to a channel that
 * exists, so createChannel must run before notifications built on CHANNEL_ID are shown.
 * buildNotification chooses its layout by API level and by TextViewUtils.isMatchingDeviceBrand. On
 * Android 12 and later, other brands get separate collapsed and expanded views. Every other case
 * gets one reminder layout, which matching brands on 12 and later also use as the expanded view.
 * steps holds the ResourceProvider for each reminder kind.
 */
package app.prefs

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import app.resources.ResourceSet1
import app.resources.ResourceSet10
import app.resources.ResourceSet11
import app.resources.ResourceSet12
import app.resources.ResourceSet13
import app.resources.ResourceSet14
import app.resources.ResourceProvider
import app.resources.ResourceSet3
import app.resources.ResourceSet4
import app.resources.ResourceSet5
import app.resources.ResourceSet6
import app.resources.ResourceSet7
import app.resources.ResourceSet8
import app.resources.ResourceSet9
import app.resources.TrialPolicy
import strings.StringDecoder
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import androidx.core.app.NotificationCompat

class NotificationHelper {
    /**
     * A Kotlin object is initialised on first access, so the single helper is created lazily and
     * only once.
     */
    object Holder {
        val instance = NotificationHelper()
    }

    companion object {
        val CHANNEL_ID = StringDecoder.decode("", "")
        // The reminder kinds by the ids of their ResourceProvider in [steps] (2, TrialPolicy, is the dinner reminder).
        const val ID_FASTING_REMINDER_START = 1
        const val ID_FEEDING_REMINDER_END = 3
        const val ID_FASTING_REMINDER_ONE_HOUR_BEFORE_END = 4
        const val ID_FASTING_REMINDER_FASTING_HALF = 5
        const val ID_FASTING_REMINDER_END = 6
        const val ID_FASTING_REMINDER_END_2_HOUR = 7
        const val ID_FASTING_REMINDER_END_24_HOUR = 8
        const val ID_FASTING_REMINDER_END_48_HOUR = 9
        const val ID_FASTING_REMINDER_START_TWO_HOUR = 10
        const val ID_FASTING_REMINDER_START_TEN_HOUR = 11
        const val ID_FEEDING_REMINDER_ONE_HOUR_BEFORE_END = 12
        const val ID_FEEDING_REMINDER_END_2_HOUR = 13
        const val ID_WATER_NOTIFY = 14
        val instance: NotificationHelper = Holder.instance
        /**
         * Fixed at class load with 14 providers. Inserting or reordering entries changes which
         * provider sits at every later index.
         */
        val steps = ArrayList<ResourceProvider>().apply {
            add(ResourceSet1())
            add(ResourceSet3())
            add(ResourceSet4())
            add(ResourceSet5())
            add(ResourceSet6())
            add(ResourceSet7())
            add(ResourceSet8())
            add(ResourceSet9())
            add(ResourceSet10())
            add(ResourceSet11())
            add(TrialPolicy())
            add(ResourceSet12())
            add(ResourceSet13())
            add(ResourceSet14())
        }

        fun createChannel(context: Context) {
            // Devices before Android O have no channels, so the check counts as already satisfied
            // there.
            var exists = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            if (!exists) {
                // If the lookup fails, exists stays false, so creation is still attempted below.
                try {
                    val nm = context.getSystemService(StringDecoder.decode("", "")) as NotificationManager
                    exists = nm.getNotificationChannel(CHANNEL_ID) != null
                } catch (ignored: Exception) {
                }
            }
            // The SDK check is repeated so that NotificationChannel is only touched on O and
            // later.
            if (!exists && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // Android keeps a channel's importance, vibration and lights once the channel
                    // is created. Changing these values has no effect where the channel already
                    // exists, because re-creating an existing id only updates its name and
                    // description.
                    val channel = NotificationChannel(CHANNEL_ID, context.resources.getString(R.string.cd_remind), NotificationManager.IMPORTANCE_HIGH).apply {
                        enableVibration(true)
                        enableLights(true)
                        lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    }
                    // If the cast fails, nm is null and creation is skipped without an exception.
                    val nm = context.getSystemService(StringDecoder.decode("", "")) as? NotificationManager
                    nm?.createNotificationChannel(channel)
                } catch (ignored: Exception) {
                }
            }
        }

        fun buildNotification(context: Context, title: String?, hint: String?): NotificationCompat.Builder {
            // Uses the same channel id that createChannel registers.
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            builder.setSmallIcon(R.drawable.ic_calorie_notification_small)
            val intent = Intent(context, MainActivity::class.java).apply {
                setPackage(context.packageName)
            }
            // The tap intent carries an int extra of 101 to MainActivity.
            intent.putExtra(StringDecoder.decode("", ""), 101)
            // With request code 0 and FLAG_UPDATE_CURRENT, every notification built here shares
            // one PendingIntent, and its extras are replaced by the latest. FLAG_IMMUTABLE is
            // mandatory when targeting Android 12 and later.
            val pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            builder.setContentIntent(pending)
            builder.priority = NotificationCompat.PRIORITY_HIGH
            builder.setDefaults(Notification.DEFAULT_ALL)
            // DEFAULT_ALL takes the system sound, vibration and lights. Auto-cancel removes the
            // notification once it is tapped.
            builder.setAutoCancel(true)
            StringDecoder.decode("", "")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !TextViewUtils.isMatchingDeviceBrand()) {
                val smallView = RemoteViews(context.packageName, R.layout.layout_notification_reminder_small)
                // The collapsed view shows the title, or the hint when the title is empty. For
                // example, title "" with hint "Drink" shows "Drink".
                smallView.setTextViewText(R.id.tv_title, if (TextUtils.isEmpty(title)) hint else title)
                builder.setCustomContentView(smallView)
                val bigView = RemoteViews(context.packageName, R.layout.layout_notification_reminder_big)
                // In the expanded view the hint is the headline and the title is the second line.
                // That line is hidden when the title is null or empty.
                bigView.setTextViewText(R.id.tv_title, hint)
                bigView.setTextViewText(R.id.tv_hint, title)
                bigView.setViewVisibility(R.id.tv_hint, if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE)
                builder.setCustomBigContentView(bigView)
            } else {
                // A lambda, so each call inflates a new RemoteViews and the content and big views
                // never share one instance.
                val contentView: () -> RemoteViews = {
                    RemoteViews(context.packageName, R.layout.layout_notification_reminder).apply {
                        setTextViewText(R.id.tv_title, hint)
                        setTextViewText(R.id.tv_hint, title)
                        setViewVisibility(R.id.tv_hint, if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE)
                    }
                }
                builder.setContent(contentView())
                // Matching brands on Android 12 and later also get this layout as the expanded
                // view. Below S, only the content view is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TextViewUtils.isMatchingDeviceBrand()) {
                    builder.setCustomBigContentView(contentView())
                }
            }
            return builder
        }
    }
}

package steptracker.stepcounter.pedometer.stepservice

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Bound by CounterService.AliveConnection: it goes foreground with the counter's notification id
 * and leaves it again, which takes the notification away with it.
 */
class NotificationKillerService : Service() {

    class Binder(val service: Service?) : android.os.Binder()

    override fun onBind(intent: Intent): IBinder {
        return Binder(this)
    }
}

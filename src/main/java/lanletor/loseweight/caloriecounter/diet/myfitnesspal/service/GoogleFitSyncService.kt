/*
 * Runs as a sticky Android service that same-process clients bind to, and acts as a SyncListener
 * that starts GoogleFitService when a sync begins. onCreate builds two ContextHolder objects, and
 * passes this service as the second argument only to the first. onDestroy clears the listener on
 * both.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import strings.StringDecoder
import app.ui.host.ContextHolder
import com.zaldadex.alpha.googlefit.GoogleFitService
import sync.SyncListener

class GoogleFitSyncService : Service(), SyncListener {

    val binder = LocalBinder()
    lateinit var fitClient: ContextHolder
    var fitFallbackClient: ContextHolder? = null

    override fun onCreate() {
        super.onCreate()
        fitClient = ContextHolder(this, this, StringDecoder.decode("", ""))
        fitFallbackClient = ContextHolder(this, null, StringDecoder.decode("", ""))
        // The fallback client calls for this service: once Google Fit is connected, its sync starts here.
        fitFallbackClient?.target = this
    }

    override fun onBind(intent: Intent?): IBinder = this.binder

    override fun syncStart() {
        StringDecoder.decode("", "")
        startService(Intent(this, GoogleFitService::class.java))
    }

    override fun syncStop() {
        StringDecoder.decode("", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        fitClient.listener = null
        fitFallbackClient?.listener = null
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, with a null intent
     * that this override ignores anyway.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = Service.START_STICKY

    inner class LocalBinder : Binder() {
        /**
         * Returns the running instance, so a bound client in the same process can call the service
         * directly.
         */
        val service: GoogleFitSyncService get() = this@GoogleFitSyncService
    }
}

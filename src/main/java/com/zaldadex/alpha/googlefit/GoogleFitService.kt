/*
 * An unbindable Android service that starts SwitchRunnable(this, 3) on a new thread when created
 * and stops itself after its handler processes any message. Messages 1, 2 and 3 are labelled stop,
 * retry and idle. A stop message also touches the GoogleFitDataManager singleton and shows a long
 * toast with the error_time_for_google_fit_cant_be_synced string. A retry message adds nothing.
 * Before anything else runs, the base context gets a configuration set to
 * SupportedLocales.defaultLocale, so resources such as that toast string resolve in that locale.
 */
package com.zaldadex.alpha.googlefit

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.widget.Toast
import app.dispatch.SwitchRunnable
import googlefit.GoogleFitDataManager
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import locale.SupportedLocales

class GoogleFitService : Service() {
    companion object {
        const val NONE = 0;
    }

    val stopMessage = 1
    val retryMessage = 2
    val idleMessage = 3

    /**
     * Returning null means clients cannot bind, so the service only runs when started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null;
    }

    @SuppressLint("HandlerLeak")
    val handler = object:Handler() {
        override fun handleMessage(msg: Message) {
            if(msg.what==stopMessage) {
                // initializes the shared manager
                GoogleFitDataManager.instance
                Toast.makeText(this@GoogleFitService,
                getString(R.string.error_time_for_google_fit_cant_be_synced),
                Toast.LENGTH_LONG)
                    .show();
            } else if(msg.what==retryMessage) {
            }
            // Every message, including idle and unrecognised codes, ends the service.
            stopSelf()
        }
    }


    override fun attachBaseContext(base: Context) {
        var context = base
        try {
            val locale = SupportedLocales.defaultLocale
            val configuration: Configuration = base.getResources().getConfiguration()
            configuration.setLocale(locale)
            // API 24 and newer wrap a new context carrying the configuration, while older versions
            // change the shared resources in place.
            if (Build.VERSION.SDK_INT >= 24) {
                context = base.createConfigurationContext(configuration)
            } else {
                base.getResources().updateConfiguration(configuration, null)
            }
        } catch (e: java.lang.Exception) {
            // On any failure the unmodified base context is attached instead.
            e.printStackTrace()
        }
        super.attachBaseContext(context)
    }

    override fun onCreate() {
        super.onCreate()
        val service = this
        Thread(SwitchRunnable(service, 3)).start()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

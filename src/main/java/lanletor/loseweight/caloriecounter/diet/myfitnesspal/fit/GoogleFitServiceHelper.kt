/*
 * Ties a Google Fit sync service binding to a lifecycle owner's life. On create it binds
 * GoogleFitSyncService through serviceConnection and, for hosts implementing FitClientHost, makes
 * a ProgressDialogHelper. On destroy it drops that helper and unbinds. Only Activity owners take
 * part, so other owners get neither step.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.fit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import host.FitClientHost
import host.FitServiceConnection
import app.ui.host.ProgressDialogHelper
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.service.GoogleFitSyncService
import strings.StringDecoder

class GoogleFitServiceHelper(source: Any? = null) :
    DefaultLifecycleObserver {

    var fitClient: ProgressDialogHelper? = null
    var syncService: GoogleFitSyncService.LocalBinder? = null

    companion object {
        val TAG = GoogleFitServiceHelper::class.simpleName ?: ""
    }

    /**
     * The same connection object is used both to bind and to unbind, which Android requires for
     * unbindService to match the binding.
     */
    val serviceConnection = FitServiceConnection(this, null)
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        androidx.datastore.preferences.protobuf.e_2.m("", "", TAG, "", "", TAG + StringDecoder.decode("", ""))
        if (owner is Activity) {
            if (owner is FitClientHost) {
                fitClient = ProgressDialogHelper(owner, owner)
            }

            try {
                val intent = Intent(owner, GoogleFitSyncService::class.java)
                // BIND_AUTO_CREATE starts the service if it is not running and keeps it alive for
                // as long as this binding lasts.
                owner.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        androidx.datastore.preferences.protobuf.e_2.m("", "", TAG, "", "", TAG + StringDecoder.decode("", ""))
        try {
            fitClient = null
            if (owner is Activity) {
                // unbindService throws if this connection is not bound, for example when the bind
                // above failed, and the catch absorbs that.
                owner.unbindService(serviceConnection)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        super.onDestroy(owner)
    }

}

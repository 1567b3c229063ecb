package host

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.fit.GoogleFitServiceHelper
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.service.GoogleFitSyncService

/** Keeps the bound Google Fit sync service's binder on the helper while the service is connected. */
class FitServiceConnection(
    private val helper: GoogleFitServiceHelper,
    private val onConnected: (() -> Unit)?
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        helper.syncService = service as? GoogleFitSyncService.LocalBinder
        onConnected?.invoke()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        helper.syncService = null
    }
}

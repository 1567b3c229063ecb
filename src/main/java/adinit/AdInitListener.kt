package adinit

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Runs [onComplete] once the ads SDK has finished initializing. */
class AdInitListener(private val onComplete: Function0<Unit>) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        onComplete.invoke()
    }
}

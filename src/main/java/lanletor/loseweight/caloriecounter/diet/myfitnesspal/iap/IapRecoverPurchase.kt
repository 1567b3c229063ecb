/*
 * Keeps the observed lifecycle owner only between its onCreate and onDestroy, so other code can
 * reach its lifecycleScope while it is alive. The other callbacks only run the defaults.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.iap

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class IapRecoverPurchase : DefaultLifecycleObserver {
    /**
     * Null before onCreate and after onDestroy, so readers must handle both cases.
     */
    var lifecycleOwner: LifecycleOwner? = null
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        this.lifecycleOwner = owner
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycleOwner = null
    }
}

package ads.fullscreen

/** Events a full-screen ad manager hands to its listeners (FullScreenAdManager.listeners). */
object AdEvents {
    interface FullScreenAdCallback {
        /** The ad was clicked. */
        fun onSuccess()

        /** The ad was closed. */
        fun onFailure()

        /** Every ad unit failed to load. */
        fun onAllUnitsFailed()

        /** An ad loaded. */
        fun onReset()

        /** The ad was shown, or could not be shown. */
        fun onNeutral()
    }
}

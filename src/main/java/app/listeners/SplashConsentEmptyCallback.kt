package app.listeners

/** Empty callback used by SplashAdsCallbacks. */
object SplashConsentEmptyCallback : Function0<Unit> {
    override fun invoke() { /* no-op */ }
}

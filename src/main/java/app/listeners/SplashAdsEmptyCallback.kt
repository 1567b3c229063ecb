package app.listeners

/** Empty callback used by SplashAdsCallbacks. */
object SplashAdsEmptyCallback : Function0<Unit> {
    override fun invoke() { /* no-op */ }
}

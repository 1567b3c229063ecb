package app.listeners

/** Empty callback used by SplashAdsCallbacks. */
object SplashCloseEmptyCallback : Function0<Unit> {
    override fun invoke() { /* no-op */ }
}

package app.listeners

/** Empty callback used by SplashAdsCallbacks. */
object FoodSearchEmptyCallback : Function0<Unit> {
    override fun invoke() { /* no-op */ }
}

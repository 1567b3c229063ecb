package steptracker.stepcounter.pedometer.stepservice

/**
 * Kept by CounterService in xiaomiMaxMode: the longest sensor silence seen by
 * checkReRegisterListeners, used once as the duration of the next counter jump (-1 when unset).
 */
class SpeedStats {
    var maxInterval: Long = -1L
}

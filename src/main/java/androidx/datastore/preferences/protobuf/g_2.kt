package androidx.datastore.preferences.protobuf

/**
 * The app's ad event callback (not a datastore class): an ad controller reports to it. [h] the ad
 * was clicked, [i] it was closed, [j] it made an impression, [k] it failed to load, [l] it loaded,
 * [m] it was shown (true) or could not be shown (false). Each event does nothing unless overridden.
 */
abstract class g_2 {
    open fun h() {}

    open fun i() {}

    open fun j() {}

    open fun k() {}

    open fun l() {}

    open fun m(isCompleted: Boolean) {}
}

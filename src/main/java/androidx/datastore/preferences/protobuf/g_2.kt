package androidx.datastore.preferences.protobuf

import android.content.Context
import app.model.ui.UnitSystem

/**
 * An app base class that the shrinker merged under this library name (not a datastore class), with the hooks of its
 * subclasses. The ad event callback: an ad controller reports to it. [h] the ad was clicked, [i] it was closed, [j] it
 * made an impression, [k] it failed to load, [l] it loaded, [m] it was shown (true) or could not be shown (false).
 * The weight chart's unit helper (app/weightchart/ChartDataSource): [b], [c], [e], the weight text [f] in [unit]
 * and the value [p] in the chart's unit. Each hook does nothing (or hands its value back) unless overridden.
 */
abstract class g_2 {
    open fun h() {}

    open fun i() {}

    open fun j() {}

    open fun k() {}

    open fun l() {}

    open fun m(isCompleted: Boolean) {}

    open fun b() {}

    open fun c() {}

    open fun e() {}

    open fun f(context: Context, s: String, unit: UnitSystem): String = s

    open fun p(f: Float): Float = f
}

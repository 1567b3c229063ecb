package debug

import android.content.Context

/** Switches for the debug output of the ad code. */
object DebugFlags {

    class Config {
        var url: String? = null
    }

    @JvmField
    var enabled: Boolean = false

    @JvmField
    var logEnabled: Boolean = false

    var config: Config? = null

    val isEnabled: Boolean
        get() = enabled

    fun init(context: Context, config: Config = Config()) {
        this.config = config
    }
}

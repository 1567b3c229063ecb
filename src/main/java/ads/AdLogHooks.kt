package ads

import android.content.Context

/**
 * Where the ads code hands its log lines ([onLog]) and caught errors ([onError]); SplashActivity
 * sets them, and nothing listens until it does.
 */
class AdLogHooks {
    var onLog: ((Context, String) -> Unit)? = null
    var onError: ((Context, Throwable) -> Unit)? = null
}

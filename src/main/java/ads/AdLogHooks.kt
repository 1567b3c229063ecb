package ads

import android.content.Context

/** Where the ads code hands its log lines; nothing listens unless [logListener] is set. */
class AdLogHooks {
    var logListener: ((Context, String) -> Unit)? = null
}

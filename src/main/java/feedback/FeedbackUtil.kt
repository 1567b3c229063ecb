/*
 * Forwards an event name to logWithCate with the fixed category "activity".
 */
package feedback

import android.content.Context
import app.log.logWithCate

class FeedbackUtil {

    companion object {
        fun logEvent(context: Context, name: String) {
            logWithCate(name, "activity")
        }
    }
    
}

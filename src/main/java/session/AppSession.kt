package session

import android.app.Activity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.ActivityStack

/** The app session that MainActivity opens: [exitApp] closes the pages left open from before it (splash, questionnaire). */
class AppSession private constructor(val activity: Activity) {

    fun exitApp() {
        ActivityStack.activityStack?.filter { it !== activity }?.forEach { it.finish() }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): AppSession = AppSession(activity)
    }
}

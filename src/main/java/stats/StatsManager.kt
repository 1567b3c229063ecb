package stats

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's usage statistics, handed on to Firebase analytics (FastingApp starts it). */
class StatsManager private constructor() {

    fun init(app: Application) {
        FirebaseAnalytics.getInstance(app)
    }

    companion object {
        private val instance = StatsManager()

        @JvmStatic
        fun getInstance(): StatsManager = instance
    }
}

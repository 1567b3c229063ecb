package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Breadcrumbs and caught errors of the main screen, sent with the next crash report. */
object CrashLog {
    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun report(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

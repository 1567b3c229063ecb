package host

/** A screen that shows the Google Fit sync's progress dialog (GoogleFitServiceHelper gives it one). */
interface FitClientHost {

    /** Google Fit's sign-in was granted. */
    fun onFitConnected()

    /** Google Fit's sign-in was refused or failed. */
    fun onFitFailed()
}

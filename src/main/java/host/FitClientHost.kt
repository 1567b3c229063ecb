package host

/** A screen that shows the Google Fit sync's progress dialog (GoogleFitServiceHelper gives it one). */
interface FitClientHost

package feedback

/** Sends the feedback mail: the address, the mail title, the app's state as text and the log file's name. */
interface FeedbackSubmitter {
    fun submit(feedbackEmail: String, appTitle: String, logText: String, logFileName: String)
}

package feedback2

/** The feedback listener hands its mail to the submitter under this name. */
typealias FeedbackSender = feedback.FeedbackSubmitter

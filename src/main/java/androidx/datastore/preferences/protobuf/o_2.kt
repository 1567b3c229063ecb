package androidx.datastore.preferences.protobuf

import android.content.Context
import feedback.FeedbackSubmitter

/**
 * The app's feedback source (not a datastore class): gathers what goes with a feedback mail for [j] to hand
 * to the submitter; [h] gives the context the feedback screen runs in.
 */
abstract class o_2 {
    abstract fun j(context: Context, launcher: FeedbackSubmitter)

    open fun h(context: Context): Context = context

    fun start(context: Context, launcher: FeedbackSubmitter) = j(context, launcher)
}

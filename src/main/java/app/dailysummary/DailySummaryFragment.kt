package app.dailysummary

import androidx.fragment.app.Fragment

/** A day's summary shown by [host]: DispatchingClickListener kind 2 opens the burned detail of [timestamp]'s day. */
class DailySummaryFragment(val host: Fragment, val timestamp: Long)

package app.weightchart

/** Closing the goal-type list without a choice reloads the latest weight, as closing the other pickers does. */
typealias SelectorDismissHandler = SyncOnDismissAction

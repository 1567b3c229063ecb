package app.dispatch

/** The target of SwitchRunnable's kind 1, a task list that the shrinker left without members. */
class PendingTasks

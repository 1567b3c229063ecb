package app.dispatch

/** The target of SwitchRunnable's kind 2, a task queue that the shrinker left without members. */
class TaskQueue

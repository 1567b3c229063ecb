package app.tasks

/**
 * The app class that the merged runnables of this package (CrashLogRunnable, BindRunnable,
 * SwitchRunnable, TripleArgRunnable) cast their target to in their kind 0 branch; that branch
 * uses none of its members.
 */
class s_2

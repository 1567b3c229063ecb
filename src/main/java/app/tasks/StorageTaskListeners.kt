package app.tasks

import com.google.android.gms.tasks.Task

/**
 * Firebase storage's task-listener internals (the library is not served; stubs/ stands in for its public part),
 * which the shrinker merged into CallbackAdapter and TripleArgRunnable: a listener list that raises each listener
 * with the task's snapshot, and the list of storage tasks in progress. Only the members those two files use.
 */
class StorageTaskListeners<L, S>(@JvmField val onRaise: OnRaise<L, S>) {
    /** Hands one listener the task's snapshot. */
    fun interface OnRaise<L, S> {
        fun raise(listener: L, snapshot: S)
    }

    companion object {
        private val inProgress = HashSet<Task<*>>()

        /** The task has ended: it is no longer in progress. */
        @JvmStatic
        fun unRegister(task: Task<*>) {
            synchronized(inProgress) { inProgress.remove(task) }
        }
    }
}

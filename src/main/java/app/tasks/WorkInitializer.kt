package app.tasks

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/**
 * transport-runtime's WorkInitializer, whose parts the library keeps private, as SwitchRunnable's start-up step
 * (merged in by the shrinker) uses it: the event store, the work scheduler and the store's guard.
 */
class WorkInitializer(
    @JvmField val store: EventStore,
    @JvmField val scheduler: WorkScheduler,
    @JvmField val guard: SynchronizationGuard
)

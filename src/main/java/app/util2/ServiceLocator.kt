package app.util2

import android.content.Context
import app.alarm.DrinkReminderManager
import app.drink.DrinkConfig

class ServiceLocator private constructor(
    context: Context
) {

    val context: Context

    private val lazyService: Lazy<DrinkReminderManager>

    private val cache: DrinkConfig

    /** The drink state the reminders read: today's and the goal's amounts. */
    val state: DrinkConfig
        get() = cache

    init {
        this.context = context
        this.cache = DrinkConfig(0)
        this.lazyService = lazy { DrinkReminderManager(this.context, cache) }
    }


    fun getService(): DrinkReminderManager {
        return lazyService.value
    }

    companion object {
        @Volatile
        private var instance: ServiceLocator? = null

        // Double-checked creation of the single instance.
        fun getInstance(
            context: Context
        ): ServiceLocator {
            if (instance != null) {
                return instance!!
            }
            synchronized(this) {
                if (instance == null) {
                    instance = ServiceLocator(context)
                    return instance!!
                }
                return instance!!
            }
        }
    }


}

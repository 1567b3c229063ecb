package app.util2

import android.content.Context
import app.alarm.DrinkReminderManager
import app.drink.DrinkConfig
import app.prefs.Settings2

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

    fun getWaterTracker(): DrinkReminderManager = getService()

    /** The drink pop-up is about to show: its time and count are recorded, as the reminder's other pop-up path does. */
    fun onPopupShow(context: Context) {
        val settings = Settings2.getInstance(context)
        settings.lastPopupTime = System.currentTimeMillis()
        settings.popupCount = settings.popupCount + 1
    }

    companion object {
        @Volatile
        private var instance: ServiceLocator? = null

        fun get(context: Context): ServiceLocator = getInstance(context)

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

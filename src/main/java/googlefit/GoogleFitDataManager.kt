/*
 * Holds one lazily created manager instance and the tag that the failure callback uses for
 * logging.
 */
package googlefit

import java.util.Calendar

class GoogleFitDataManager {

    val tag = "GoogleFitDataManager"

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so Factory runs once even under concurrent first
         * access.
         */
        val instance by lazy(Factory)

        init {
            Calendar.getInstance()
            Calendar.getInstance()
        }
    }

    private object Factory : (() -> GoogleFitDataManager) {
        override fun invoke(): GoogleFitDataManager {
            return GoogleFitDataManager()
        }
    }
}

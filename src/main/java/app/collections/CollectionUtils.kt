package app.collections

/** Collection helpers (and the base of the sequence helpers) that the Java and Kotlin callers share; each one stands for the stdlib function of the same job. */
open class CollectionUtils {

    companion object {

        @JvmStatic
        fun getInstance(): Companion = this

        /** The logger of the consent flow: this helper. */
        fun logger(): Companion = this

        fun logd(message: String) {
            android.util.Log.d("Consent", message)
        }

        fun logError(e: Throwable) {
            android.util.Log.e("Consent", e.message, e)
        }

        /** Logs a step of the consent flow. */
        fun logConsentOpen(message: String) {
            android.util.Log.i("Consent", message)
        }

        /**
         * Logs an ad's paid event (the bundle AdController.reportPaidEvent builds) as the analytics
         * ad_impression event.
         */
        @JvmStatic
        fun logRevenue(context: android.content.Context, revenue: android.os.Bundle) {
            val params = android.os.Bundle().apply {
                putString(com.google.firebase.analytics.FirebaseAnalytics.Param.AD_PLATFORM, "admob")
                putString(com.google.firebase.analytics.FirebaseAnalytics.Param.AD_SOURCE, revenue.getString("adNetwork"))
                putString(com.google.firebase.analytics.FirebaseAnalytics.Param.AD_FORMAT, revenue.getString("format"))
                putString(com.google.firebase.analytics.FirebaseAnalytics.Param.AD_UNIT_NAME, revenue.getString("adUnitId"))
                putString(com.google.firebase.analytics.FirebaseAnalytics.Param.CURRENCY, revenue.getString("currency"))
                putDouble(com.google.firebase.analytics.FirebaseAnalytics.Param.VALUE, revenue.getDouble("value"))
            }
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
                .logEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.AD_IMPRESSION, params)
        }

        /** Whether [files] and [uri] together, by the sizes their content provider reports, stay within [limitBytes]. */
        @JvmStatic
        fun isWithinLimit(context: android.content.Context, files: List<android.net.Uri>, uri: android.net.Uri, limitBytes: Long): Boolean {
            var total = 0L
            for (file in files + uri) {
                total += context.contentResolver.openFileDescriptor(file, "r")?.use { it.statSize } ?: 0L
            }
            return total <= limitBytes
        }

        @JvmStatic
        fun appVersion(context: android.content.Context): String = common.CollectionUtils.getVersionName(context)

        @JvmStatic
        fun <T> arrayAsCollection(array: Array<T>): Collection<T> = array.asList()

        /** Appends [text] to the log file [fileName], under the app's files folder. */
        @JvmStatic
        fun writeLog(text: String, fileName: String) {
            logFile(fileName).apply { parentFile?.mkdirs() }.appendText(text)
        }

        /** The log file [fileName] (LogWriter's kvId), under the files folder of the app that LogWriter logs for. */
        @JvmStatic
        fun logFile(fileName: String) = java.io.File(app.log.LogWriter.config?.context?.filesDir, fileName)

        /** Where the log copy attached to a feedback mail is written. */
        @JvmStatic
        fun logFilePath(context: android.content.Context): String =
            java.io.File(context.filesDir, "feedback_log.txt").absolutePath

        @JvmStatic
        fun <T> first(list: List<T>): T = list.first()

        @JvmStatic
        fun <T> last(list: List<T>): T = list.last()

        @JvmStatic
        fun <T> firstOrNull(list: List<T>): T? = list.firstOrNull()

        @JvmStatic
        fun lastIndex(list: List<*>): Int = list.lastIndex

        @JvmStatic
        fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

        @JvmStatic
        fun <T> listOf(vararg elements: T): List<T> = elements.asList()

        @JvmStatic
        fun <T> arrayListOf(vararg elements: T): ArrayList<T> = kotlin.collections.arrayListOf(*elements)

        @JvmStatic
        fun <T> listOfSingle(element: T): List<T> = kotlin.collections.listOf(element)

        @JvmStatic
        fun <T> singletonList(element: T): List<T> = kotlin.collections.listOf(element)

        @JvmStatic
        fun listOfTwo(first: Any?, second: Any?): List<Any?> = kotlin.collections.listOf(first, second)

        @JvmStatic
        fun <T> toList(vararg elements: T): List<T> = elements.toList()

        @JvmStatic
        fun toIntArray(collection: Collection<Int>): IntArray = collection.toIntArray()

        @JvmStatic
        fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
    }
}

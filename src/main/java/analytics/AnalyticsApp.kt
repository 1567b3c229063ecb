/*
 * Supplies one lazily created AnalyticsApp tracker shared by its callers, along with decoded
 * string constants and the application context, and routes name resolution through Logger.
 */
package analytics

import android.content.Context
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import logging.Logger
import strings.StringDecoder

class AnalyticsApp : PageTracker() {

    companion object {
        private var instance: AnalyticsApp? = null

        /**
         * Creates the tracker on the first call and returns that same object on later calls.
         */
        fun getInstance(): AnalyticsApp {
            if (instance == null) {
                synchronized(AnalyticsApp::class.java) {
                    instance = AnalyticsApp()
                }
            }
            return instance!!
        }

        val keyS = StringDecoder.decode("", "")
        val keyT = StringDecoder.decode("", "")
        val keyU = StringDecoder.decode("", "")
        val keyV = StringDecoder.decode("", "")
        val keyW = StringDecoder.decode("", "")
        val keyX = StringDecoder.decode("", "")
        val keyY = StringDecoder.decode("", "")
        val keyZ = StringDecoder.decode("", "")
        val keyA = StringDecoder.decode("", "")
        val keyB = StringDecoder.decode("", "")
        /**
         * Reads FastingApp.instance on each call instead of caching the context.
         */
        fun getAppContext(): Context = FastingApp.instance.applicationContext

    }

    /**
     * Overrides PageTracker's name hook by handing the name straight to Logger.resolve.
     */
    override fun resolveName(original: String): String {
        return Logger.resolve(original)
    }
}

/*
 * Deletes older numbered databases through the app context and logs each index; any exception is
 * logged and stops the remaining deletions.
 */
package app.codec

import app.log.logCommon
import app.log.logException
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

class CheckDelOldDbJob(private val days: Int) {
    suspend fun run() {
        try {
            // With days = 3 this deletes index 2, then index 1; a value of 1 or less deletes
            // nothing.
            for (i in days - 1 downTo 1) {
                FastingApp.instance.deleteDatabase(AppBootstrap.buildDbName(i))
                logCommon(uf.a_2.m("", "") + i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logCommon(uf.a_2.m("", ""))
            logException(e)
        }
    }
}

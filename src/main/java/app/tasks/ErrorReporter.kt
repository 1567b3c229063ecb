/*
 * Sends every report, log and handled call to logCommon. The five-argument overloads pass on only
 * their info text, and a null info is logged as an empty line.
 */
package app.tasks

import app.log.logCommon

/** Writes reported messages to the app's log file. */
object ErrorReporter {

    @JvmStatic
    fun report(info: String) {
        logCommon(info)
    }

    @JvmStatic
    fun report(a: String, b: String, info: String, c: String, d: String) {
        logCommon(info)
    }

    @JvmStatic
    fun log(info: String) {
        logCommon(info)
    }

    @JvmStatic
    fun log(a: String, b: String, info: String?, c: String, d: String) {
        logCommon(info ?: "")
    }

    @JvmStatic
    fun handled(a: String, b: String, info: String, c: String, d: String) {
        logCommon(info)
    }

    @JvmStatic
    fun buildMessage(a: String, b: Int, c: String, d: Int): String = a + b + c + d

    /**
     * Trims only the ends: removeChars("--a-b--", '-') gives "a-b".
     */
    fun removeChars(text: String, chars: CharArray): String = text.trim(*chars)
}

/*
 * Reads the app's first signing certificate as text and ends the process when a fixed slice of it
 * differs from an expected value. getSignature returns an empty string when the package manager's
 * mPM object is a Proxy, when isActual rejects the application class, or when any exception
 * occurs. All the alias readers return that same value. Because verifySignature takes a fixed
 * substring, an empty or short result throws, and its catch block also ends the process.
 */
package security

import android.content.Context
import android.content.pm.PackageManager
import java.lang.reflect.Proxy
import kotlin.random.Random
import kotlin.system.exitProcess

object IntegrityChecker {
    /**
     * Seeded with the current time, so the prefix lengths chosen differ from one run to the next.
     */
    private val timeSeed = Random(System.currentTimeMillis())

    /** Picks how long a prefix the partial comparisons of the callers check. */
    val random: Random get() = timeSeed

    /**
     * Returns a value from 0 up to until minus 1. Kotlin's Random.nextInt throws for a bound of
     * zero or less.
     */
    fun randomIndex(until: Int): Int = timeSeed.nextInt(until)

    /** Ends the process: what every caller does when its slice of the certificate differs. */
    fun fail(): Nothing = haltProcess()

    fun onTampered(): Nothing = haltProcess()

    // The callers read the same certificate text under these names.
    fun getIntegrityData(context: Context): String = getSignature(context)

    fun readSignature(context: Context): String = getSignature(context)

    fun signature(context: Context): String = getSignature(context)

    fun read(context: Context): String = getSignature(context)

    fun readToken(context: Context): String = getSignature(context)

    fun readText(context: Context): String = getSignature(context)

    fun certificateText(context: Context): String = getSignature(context)

    fun getApkCRC32(context: Context): String = getSignature(context)

    fun getSignature(context: Context): String {
        var result = ""
        val isRunningOnEmulator = isRunningOnEmulator(context)
        try {
            // Returning early skips the certificate read, so the caller gets the empty string.
            if (isRunningOnEmulator) return result
            if (isActual(context)) {
                // Only the first signature is used. A missing array or entry throws, which is
                // caught below and leaves the result empty.
                result = context.packageManager.getPackageInfo(
                    context.packageName, PackageManager.GET_SIGNATURES
                ).signatures!![0].toCharsString()
            }
        } catch (exception: Exception) {
        }
        return result
    }

    private fun isActual(context: Context): Boolean {
        val application = context.applicationContext
        // Rejects any application whose class does not have this exact simple name.
        if (application.javaClass.simpleName != "FastingApp") return false
        var superClass: Class<*>? =
            application.javaClass
        // Each pass first moves superClass up one level and then tests it. Reaching
        // android.app.Application returns true, and any ancestor whose name contains "Killer"
        // returns false. If the chain ends without either, the result is true.
        while (superClass?.superclass.apply { superClass = this } != null) {
            if (superClass?.name == "android.app.Application") return true
            if (superClass?.name?.contains("Killer") == true) return false
        }
        return true
    }

    private fun isRunningOnEmulator(context: Context): Boolean {
        try {
            // If the field is absent or inaccessible, the exception makes this return false.
            val field = context.packageManager.javaClass.getDeclaredField("mPM")
            field.isAccessible = true
            val mPM = field.get(context.packageManager)
            return Proxy.isProxyClass(mPM.javaClass)
        } catch (t: Exception) {
            t.printStackTrace()
            return false
        }
    }

    fun haltProcess(): Nothing {
        exitProcess(0)
    }

    // Compares part of the signing certificate with the expected value: on even milliseconds
    // only a random-length prefix, otherwise the whole part. Any mismatch or error exits the process.
    fun verifySignature(context: Context) {
        try {
            val correctValue = "2f2a4aa6d216a13bab7595de6c0403d"
            val signature = getSignature(context)
            // Takes characters 906 to 936, which is 31 characters, the same length as
            // correctValue.
            val sub = signature.substring(906, 937)
            val provided = sub.toByteArray()
            val correct = correctValue.toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // For 31 bytes, size/2 is 15, so iterations is between 0 and 14, and the inclusive
                // loop compares the first 1 to 15 bytes.
                val iterations = timeSeed.nextInt(provided.size / 2)
                var c = 0
                for (i in 0..iterations)
                    if (provided[i] != correct[i]) {
                        // A mismatch sets c to 16 and stops the loop. Each match sets c to 16 shl
                        // 23, which is 134217728.
                        c = 2 shl 3
                        break
                    } else c = 32 shr 1 shl 23
                // 8 shl 3 shl 21 is also 134217728, so the xor is zero only when the loop ended on
                // a match, which means every compared byte matched.
                if ((c xor (8 shl 3 shl 21)) != 0)
                    haltProcess()
            } else
                if (!correct.contentEquals(provided))
                    haltProcess()
        } catch (exception: Exception) {
            exception.printStackTrace()
            haltProcess()
        }
    }
}

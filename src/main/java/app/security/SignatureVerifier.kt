/*
 * Reads the app's first signing certificate as a character string, takes a fixed 31-character
 * slice of it and compares it with an embedded byte string. The process exits on a mismatch or on
 * any exception. readSignature returns "" when the package manager's binder field is a proxy or
 * when the application-class check reports true; substring then throws and haltProcess runs. A
 * single Random seeded at load time sets the length of the partial comparison.
 */
package app.security

import android.content.Context
import android.content.pm.PackageManager
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import java.lang.reflect.Proxy
import kotlin.random.Random
import kotlin.system.exitProcess

// Checks the app's signing certificate and halts the process when it does not match.
object SignatureVerifier {
    /**
     * Seeded once from the wall clock when the object initialises; random and checkLength both use
     * this same instance.
     */
    val launchTime: Random = Random(System.currentTimeMillis())

    val random: Random get() = launchTime

    fun checkLength(until: Int): Int = launchTime.nextInt(until)

    fun fail(): Nothing = haltProcess()

    fun getSignature(activity: BaseActivity<*, *>): String = readSignature(activity)

    fun verifySignature(activity: BaseActivity<*, *>) {
        try {
            val signature = readSignature(activity)
            val start = 1772
            val end = 1803
            // The slice spans 1803-1772 = 31 characters, the same length as expectedBytes. A
            // signature shorter than 1803 characters throws StringIndexOutOfBoundsException, which
            // is caught below and halts the process.
            val signatureBytes = signature.substring(start, end).toByteArray()
            val expectedBytes = "0101ff300d06092a864886f70d01010".toByteArray()

            // Alternates between a partial and a full comparison
            val ms = System.currentTimeMillis() % 2
            // The parity of the current millisecond chooses the branch.
            if (ms == 0L) {
                // Band 1: partial comparison gate on a random-length prefix
                val length = signatureBytes.size / 2
                val n1: Int = launchTime.nextInt(length)
                var isEquals = true
                for (index in 0..n1) {
                    if (signatureBytes[index] != expectedBytes[index]) {
                        isEquals = false
                        break
                    }
                }

                if (!isEquals) {
                    haltProcess()
                }
            } else {
                // Band 2: full comparison gate
                if (!expectedBytes.contentEquals(signatureBytes)) {
                    haltProcess()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            haltProcess()
        }
    }

    fun readSignature(activity: BaseActivity<*, *>): String {
        return try {
            if (isXposedActive(activity)) {
                return ""
            }
            val app = activity.applicationContext
            if (isKillerActive(app)) {
                return ""
            }
            val pm = activity.packageManager
            val packageInfo = pm.getPackageInfo(
                activity.packageName,
                PackageManager.GET_SIGNATURES
            )
            // A null signatures array makes !! throw, and the catch turns that into "".
            packageInfo.signatures!![0].toCharsString()
        } catch (e: Exception) {
            ""
        }
    }

    // Detects a package manager whose binder field has been replaced by a proxy.
    private fun isXposedActive(activity: BaseActivity<*, *>): Boolean {
        try {
            // When the field is absent or reflection fails, the stack trace is printed and false
            // is returned.
            val mPMField = activity.packageManager.javaClass.getDeclaredField("mPM")
            mPMField.isAccessible = true
            val mPM = mPMField.get(activity.packageManager)
            val mPMClass = mPM.javaClass
            return Proxy.isProxyClass(mPMClass)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // Also reports true when the application class is not FastingApp.
    private fun isKillerActive(app: Context): Boolean {
        // Walks up the superclasses. Reaching null or android.app.Application returns false;
        // finding a class whose name contains "Killer" ends the loop and returns true.
        if (app.javaClass.simpleName == "FastingApp") {
            var clazz: Class<*>? = app.javaClass
            do {
                clazz = clazz?.superclass
                if (clazz == null || clazz.name == "android.app.Application") {
                    return false
                }
            } while (!clazz.name.contains("Killer"))
        }
        return true
    }

    fun haltProcess(): Nothing {
        // Ends the process with exit status 0.
        exitProcess(0)
    }
}

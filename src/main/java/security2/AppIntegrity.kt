/*
 * Checks at runtime that the app's signing certificate contains a fixed value, and ends the
 * process if it does not. verifySignature gets the certificate text from readSignature. That
 * function returns an empty string when the package manager is proxied or isInjected flags the
 * application class. An empty or short string makes the substring call throw, and the catch then
 * halts, so every failure path ends in haltProcess.
 */
package security2

import android.content.Context
import android.content.pm.PackageManager
import java.lang.reflect.Proxy
import java.util.Arrays
import kotlin.random.Random
import kotlin.system.exitProcess

object AppIntegrity {

    /**
     * Seeded once when the object loads; used only to choose how many leading bytes the prefix
     * comparison checks.
     */
    private val launchTime = Random(System.currentTimeMillis())
    fun verifySignature(context: Context) {
        try {
            val signature = readSignature(context)
            // Takes characters 1526 to 1556, which is 31 characters, the same length as the
            // expected constant.
            val currentSignature = signature.substring(1526, 1557).toByteArray()
            val expectedSignature = "7d8919316e8b1aef0b67f1036bfb67a".toByteArray()

            // Randomly compares either a prefix of random length or the whole slice.
            val noise = System.currentTimeMillis() % 2 == 0L
            if (noise) {
                var noisyResult = 0x08000000
                // With 31 bytes this is nextInt(15), giving 0 to 14, so the inclusive loop
                // compares between 1 and 15 leading bytes.
                val maxIter = launchTime.nextInt(currentSignature.size / 2)
                for (idx in 0..maxIter) {
                    val currByte = currentSignature[idx]
                    val targetByte = expectedSignature[idx]
                    if (currByte != targetByte) {
                        noisyResult = 16
                        break
                    }
                }
                // noisyResult keeps its starting value unless a mismatch set it to 16, so the xor
                // is nonzero only after a mismatch.
                if (noisyResult xor 0x08000000 != 0) {
                    haltProcess()
                }
            } else if (!Arrays.equals(expectedSignature, currentSignature)) {
                haltProcess()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            haltProcess()
        }
    }

    // Returns an empty string when the package manager is proxied or the application class looks hooked.
    private fun readSignature(context: Context): String {
        return try {
            val isPMProxy = try {
                val pm = context.packageManager
                // Reads the private mPM field by reflection; a dynamic Proxy there means package
                // manager calls are being intercepted, and a reflection failure counts as not
                // proxied.
                val mPM = pm.javaClass.getDeclaredField("mPM").apply { isAccessible = true }.get(pm)
                Proxy.isProxyClass(mPM.javaClass)
            } catch (exception: Exception) {
                exception.printStackTrace()
                false
            }

            if (isPMProxy || isInjected(context.applicationContext)) {
                ""
            } else {
                try {
                    val packageInfo = context.packageManager.getPackageInfo(
                        context.packageName,
                        PackageManager.GET_SIGNATURES
                    )
                    // toCharsString turns the first certificate into hex text, which
                    // verifySignature then slices.
                    packageInfo.signatures!![0].toCharsString()
                } catch (exception: PackageManager.NameNotFoundException) {
                    ""
                }
            }
        } catch (exception: Exception) {
            ""
        }
    }

    // Clean only if the application class is FastingApp and reaches android.app.Application
    // without passing a superclass whose name contains "Killer".
    private fun isInjected(appContext: Context): Boolean {
        // Any application class with another simple name is reported as injected.
        if (appContext.javaClass.simpleName == "FastingApp") {
            var requiredClass: Class<*>? = appContext.javaClass
            do {
                requiredClass = requiredClass?.superclass
                if (requiredClass == null || requiredClass.name == "android.app.Application") {
                    return false
                }
            } while (!requiredClass.name.contains("Killer"))
        }
        return true
    }

    private fun haltProcess(): Nothing {
        // Ends the whole process at once with status 0, so callers never see a return.
        exitProcess(0)
    }
}

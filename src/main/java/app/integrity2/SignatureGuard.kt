/*
 * Reads the app's first signing certificate as hex characters and ends the process when a slice of
 * it does not match a fixed byte sequence. getSignature returns an empty string in several cases:
 * the package manager's internal field holds a proxy class, the application class is not named
 * FastingApp, an ancestor's name contains Killer, or any exception occurs. verify then slices
 * characters 525 to 555, so an empty result makes substring throw, and the catch turns that into
 * haltProcess. The signature, readSignature, fail and kill members forward to getSignature and
 * haltProcess, and the clock-seeded rng picks how long a prefix verify compares.
 */
package app.integrity2

import android.content.Context
import android.content.pm.PackageManager
import java.lang.reflect.Proxy
import java.util.Arrays
import kotlin.random.Random
import kotlin.system.exitProcess

/**
 * Checks that the app is signed with the expected certificate and has not been hooked or repackaged.
 */
object SignatureGuard {

    /**
     * Seeded from the clock at first use of the object, so the sequence differs between process
     * starts; the same instance is handed out through random.
     */
    private val rng = Random(System.currentTimeMillis())

    val random: Random get() = rng

    fun fail(): Nothing = haltProcess()

    fun kill(): Nothing = haltProcess()

    fun signature(context: Context): String = getSignature(context)

    fun readSignature(context: Context): String = getSignature(context)

    fun getSignature(context: Context): String {
        try {
            // Check for proxy manager hooking
            var hookDetected = false
            try {
                // If the concrete PackageManager class has no mPM field, getDeclaredField throws,
                // the trace is printed and the check counts as passed.
                val field = context.packageManager.javaClass.getDeclaredField("mPM")
                field.isAccessible = true
                // A java.lang.reflect.Proxy class in that field means calls are routed through an
                // InvocationHandler instead of the platform object.
                if (Proxy.isProxyClass(field[context.packageManager].javaClass)) {
                    hookDetected = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (hookDetected) return ""

            // The application class must be FastingApp and must not extend a "Killer" class
            var processGuardDetected = true
            // processGuardDetected starts true, so any application class name other than
            // FastingApp returns an empty signature.
            val app = context.applicationContext
            if (app::class.java.simpleName == "FastingApp") {
                var superClass: Class<*>? = app::class.java
                // Walks up the superclasses: reaching android.app.Application or the top of the
                // chain clears the flag, while a name containing Killer breaks with it still set;
                // FastingApp extending Application directly clears it on the first step.
                while (true) {
                    superClass = superClass?.superclass
                    if (superClass == null || superClass.name == "android.app.Application") {
                        processGuardDetected = false
                        break
                    }
                    if (superClass.name.contains("Killer")) {
                        break
                    }
                }
            }

            if (processGuardDetected) return ""

            var result = ""
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES and toCharsString gives two hex
                // characters per certificate byte; a null signatures array throws
                // NullPointerException, caught by the outer handler.
                result = context.packageManager
                    .getPackageInfo(context.packageName, 64)
                    .signatures!![0]
                    .toCharsString()
            } catch (e: PackageManager.NameNotFoundException) {
            }
            return result
        } catch (e: Exception) {
            return ""
        }
    }

    fun verify(context: Context) {
        try {
            val signature = getSignature(context)
            // Characters 525 to 555 make 31 characters, the same length as the constant below; a
            // shorter string throws and ends the process.
            val signatureSegment = signature.substring(525, 556)

            val signatureBytes = signatureSegment.toByteArray(Charsets.UTF_8)
            val goodSignature = "731143012060355040a130b476f6f67".toByteArray(Charsets.UTF_8)

            // On an odd millisecond the whole slice is compared; otherwise only a random prefix
            // is.
            if (System.currentTimeMillis() % 2L != 0L) {
                if (!Arrays.equals(goodSignature, signatureBytes)) {
                    haltProcess()
                }
                return
            }

            // Compare a prefix of random length; 0x8000000 marks a match, 16 a mismatch
            val limit = rng.nextInt(signatureBytes.size / 2)
            var comparison = 0x8000000

            // For 31 bytes, limit is 0 to 14, and the inclusive range checks limit + 1 bytes;
            // limit 4 compares indices 0 to 4.
            for (i in 0..limit) {
                if (signatureBytes[i] != goodSignature[i]) {
                    comparison = 16
                    break
                }
            }

            // The xor is zero only when comparison still holds the match value.
            if ((comparison xor 0x8000000) != 0) {
                haltProcess()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            haltProcess()
        }
    }

    private fun haltProcess(): Nothing {
        // exitProcess ends the process with status 0; the Nothing return type lets callers use it
        // as an expression.
        exitProcess(0)
    }
}

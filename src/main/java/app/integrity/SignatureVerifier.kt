/*
 * Checks that the app is signed with an expected certificate and throws out of verifySignature
 * when it is not. readAppSignature returns an empty string if the package manager binder is
 * proxied or the application class chain looks wrong; otherwise it returns the first signing
 * certificate as hex characters. verifySignature cuts a fixed window from that string and compares
 * it to a literal.
 */
package app.integrity

import android.content.Context
import android.content.pm.PackageManager


import java.lang.reflect.Proxy

import kotlin.random.Random

/**
 * Always throws a RuntimeException, so the exception propagates unless a surrounding catch takes
 * it.
 */
fun haltJvm(): Nothing {
    throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
}

// Returns an empty string when the package manager is proxied, the application class is not
// "FastingApp", or one of its superclasses has "Killer" in its name.
fun readAppSignature(context: Context): String {
    var signature = ""
    try {
        val pmField = context.packageManager.javaClass.getDeclaredField("mPM")
        pmField.isAccessible = true
        val proxy = pmField.get(context.packageManager)
        if (Proxy.isProxyClass(proxy.javaClass)) {
            return ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        val appClass =
            context.applicationContext.javaClass
                .takeIf { it.simpleName == "FastingApp" } ?: return ""
        // The walk starts above the application class and stops at android.app.Application, so
        // only the classes in between are checked by name.
        var clazz: Class<*>? = appClass.superclass
        while (clazz != null && clazz.name != "android.app.Application") {
            if (clazz.name.contains("Killer")) return ""
            clazz = clazz.superclass
        }
        try {
            val pInfo = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            )
            // A null signatures array throws at the !!, and the outer catch swallows it, which
            // leaves the empty result.
            signature =
                pInfo.signatures!![0].toCharsString()
        } catch (e: PackageManager.NameNotFoundException) {
        }
    } catch (e: Exception) {
    }
    return signature
}

// Compares part of the signing certificate with the expected value and halts on a mismatch;
// on even milliseconds only a random-length prefix is compared.
fun verifySignature(context: Context) {
    try {
        val signature = readAppSignature(context)
        val currApkSignature =
            signature.substring(1306, 1337).toByteArray(Charsets.UTF_8)
        val officialApkSignature =
            "f1ba6316388e9d99f754eebb4d5ce14".toByteArray(Charsets.UTF_8)
        // On an even timestamp the 31-byte slice gives nextInt(15), a value from 0 to 14, so the
        // inclusive loop compares 1 to 15 leading bytes. Each match leaves checkResult at 1 shl
        // 27, and a mismatch sets 1 shl 4 and breaks. Only a run where every byte matches makes
        // the xor zero.
        if (System.currentTimeMillis() % 2 == 0L) {
            val firstCharsChecks =
                launchTime.nextInt(currApkSignature.size / 2)
            var checkResult = 0
            for (i in 0..firstCharsChecks) {
                if (officialApkSignature[i] != currApkSignature[i]) {
                    checkResult = 1 shl 4
                    break
                }
                checkResult = 1 shl 27
            }
            if (checkResult xor (1 shl 27) != 0) haltJvm()
        } else if (!officialApkSignature.contentEquals(currApkSignature)) haltJvm()
    } catch (e: Exception) {
        // A haltJvm thrown inside the try also lands here, so every failure ends in a second
        // haltJvm that is not caught.
        e.printStackTrace()
        haltJvm()
    }
}

val launchTime =
    Random(System.currentTimeMillis())

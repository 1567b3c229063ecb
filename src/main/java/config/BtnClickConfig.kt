package config

import java.security.MessageDigest

/** Derives the food server's key string: the MD5 of the key source in hex, its first 16 chars the AES key and the rest the IV. */
object BtnClickConfig {

    fun deriveKeyIv(source: String): String =
        MessageDigest.getInstance("MD5").digest(source.toByteArray()).joinToString("") { "%02x".format(it) }
}

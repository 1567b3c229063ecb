package crypto

import android.content.Context
import android.util.Base64
import config.BtnClickConfig
import strings.StringDecoder
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The food server's payload cipher: the key source that RequestHelper derives its AES key and IV
 * from (a hidden string), and the reading of an answer, which the server encrypts the way
 * RequestHelper.EncryptedParams encrypts a request (AES/CBC/PKCS5Padding, Base64).
 */
object SoftCrypto {

    fun getKeySource(context: Context): String = StringDecoder.decode("", "")

    fun decrypt(context: Context, text: String): String {
        val keyIv = BtnClickConfig.deriveKeyIv(getKeySource(context))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyIv.substring(0, 16).toByteArray(StandardCharsets.UTF_8), "AES"),
            IvParameterSpec(keyIv.substring(16).toByteArray(StandardCharsets.UTF_8))
        )
        return String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8)
    }
}

package app.codec

/**
 * The text cipher of the stored food, sport and task texts: each character is XORed with the key's
 * character at the same place (the key repeats), so the same call encodes and decodes. An empty key
 * leaves the text as it is.
 */
object Logger {

    @JvmStatic
    fun transform(text: String?, key: CharArray): String {
        if (text.isNullOrEmpty() || key.isEmpty()) return text ?: ""
        val chars = CharArray(text.length)
        for (i in text.indices) {
            chars[i] = (text[i].code xor key[i % key.size].code).toChar()
        }
        return String(chars)
    }
}

package text

/** Applies a key to a text (each char XOR the key's char at its position, the key repeating); applied twice it gives the text back. */
object StringTransformer {

    @JvmStatic
    fun transform(text: String, key: CharArray): String {
        if (key.isEmpty()) {
            return text
        }
        val out = CharArray(text.length)
        for (i in text.indices) {
            out[i] = (text[i].code xor key[i % key.size].code).toChar()
        }
        return String(out)
    }

    @JvmStatic
    fun transform(text: String, key: String): String = transform(text, key.toCharArray())
}

package text

/** String comparison used by the network error mapping. */
object StringOps2 {

    fun matches(expected: String, text: String?): Boolean = expected == text
}

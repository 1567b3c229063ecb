package app.codec

import text.StringTransformer

/**
 * The text cipher of the stored food, sport and task texts, under the name the data layer calls it by: the one
 * transform is text.StringTransformer's (the same call encodes and decodes); a null text gives "".
 */
object Logger {

    @JvmStatic
    fun transform(text: String?, key: CharArray): String = StringTransformer.transform(text ?: "", key)
}

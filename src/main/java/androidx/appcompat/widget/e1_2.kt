package androidx.appcompat.widget

import android.util.Log
import android.widget.Toast
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import strings.StringDecoder

/**
 * App code under a library package name (the shrinker merged these helpers here): builds texts around
 * hidden strings, logs them, shows toasts and fills Room's table descriptions.
 */
object e1_2 {

    /** Appends the hidden text and [tag] to [sb] and returns the whole text. */
    @JvmStatic
    fun j(text: String, key: String, sb: StringBuilder, tag: Any?): String =
        sb.append(StringDecoder.decode(text, key)).append(tag).toString()

    /** Appends the hidden text, [expected], the second hidden text and [found] to [sb] and returns the whole text. */
    @JvmStatic
    fun i(text: String, key: String, sb: StringBuilder, expected: Any?, text2: String, key2: String, found: Any?): String =
        sb.append(StringDecoder.decode(text, key)).append(expected).append(StringDecoder.decode(text2, key2)).append(found).toString()

    /** Appends [value] and then the hidden text to [sb]. */
    @JvmStatic
    fun p(sb: StringBuilder, value: Any?, text: String, key: String): StringBuilder =
        sb.append(value).append(StringDecoder.decode(text, key))

    /** Logs the hidden message (three parts) under the hidden tag. */
    @JvmStatic
    fun o(tag: String, tagKey: String, text1: String, key1: String, text2: String, key2: String, text3: String, key3: String) {
        Log.i(
            StringDecoder.decode(tag, tagKey),
            StringDecoder.decode(text1, key1) + StringDecoder.decode(text2, key2) + StringDecoder.decode(text3, key3)
        )
    }

    /** Shows [message] in a toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
    @JvmStatic
    fun n(message: CharSequence?, duration: Int) {
        Toast.makeText(FastingApp.instance, message ?: "", duration).show()
    }

    /** Puts the column into the table's columns and returns an empty set of [capacity] for its foreign keys. */
    @JvmStatic
    fun <T> m(columns: MutableMap<String, T>, name: String, column: T, capacity: Int): HashSet<Any?> {
        columns[name] = column
        return HashSet(capacity)
    }
}

/*
 * Forwards to TextViewUtils: a click-listener extension on View, and one-decimal formatting as a
 * plain function and as a Float extension.
 */
package app.util2

import android.view.View

fun View.setOnSafeClickListener(onClick: (View) -> Unit) {
    TextViewUtils.setOnSafeClickListener(this, onClick)
}

fun formatOneDecimal(value: Float): String = TextViewUtils.formatOneDecimal(value)

@JvmName("formatOneDecimalOf")
fun Float.formatOneDecimal(): String = TextViewUtils.formatOneDecimal(this)

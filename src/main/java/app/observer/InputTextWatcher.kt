package app.observer

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * The watcher the binding adapter sets on the food and sport forms' number fields; the code shows nothing it does
 * with the text, so it only holds its field.
 */
class InputTextWatcher(val input: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

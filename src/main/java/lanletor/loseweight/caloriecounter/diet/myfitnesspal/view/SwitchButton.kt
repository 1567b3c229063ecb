/*
 * Keeps its own copy of the checked-change listener, so setCheckedImmediatelyNoEvent can detach
 * it, change the state and attach the same listener again.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

/** A switch whose state can also be set without telling its listener. */
class SwitchButton(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    fun setCheckedImmediatelyNoEvent(checked: Boolean) {
        // Detaching through super leaves the stored copy untouched, so it can be restored.
        super.setOnCheckedChangeListener(null)
        isChecked = checked
        // Moves the thumb and track drawables straight to the new state instead of animating them.
        jumpDrawablesToCurrentState()
        super.setOnCheckedChangeListener(checkedChangeListener)
    }
}

package app.dialogs

import android.view.View
import app.util2.TextViewUtils

class ResetClickListener(
    private val fragment: CalorieInputDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // read the inputs, then switch the unit system
                fragment.readHeightInput()
                fragment.readWeightInput()
                fragment.toggleUnitSystem()
            }
            else -> {
                // focus and select the third input
                TextViewUtils.focusWhenAttached(fragment.binding.thirdEditText)
                fragment.binding.thirdEditText.selectAll()
            }
        }
    }
}

/*
 * Shows a titled bottom dialog with two radio buttons for choosing between the first two strings
 * in values. The constructor stores the title, the selected child index, the values and the
 * callback. onCreateView labels the buttons, checks the child at selected and then attaches
 * ModeRadioListener. Tapping firstLabel dismisses the dialog.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.binding.RadioGroupBinding
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class CalorieSingleRadioDialog() : BaseBottomDialog() {
    constructor(
        title: String,
        selected: Int,
        values: ArrayList<String>,
        callback: (Int) -> Unit
    ) : this() {
        this.title = title
        this.selected = selected
        this.values = values
        onClick = callback
    }

    companion object {
        const val defaultIndex = 0
    }

    var title = ""
    /**
     * This is a child index in radioGroup, not a position in values; it must name an existing
     * child, or getChildAt returns null and reading .id fails.
     */
    var selected: Int = defaultIndex
    var values: List<String> = arrayListOf()
    var onClick: ((position: Int) -> Unit)? = null

    val binding: RadioGroupBinding by lazy {
        DataBindingUtil.inflate<RadioGroupBinding>(layoutInflater, R.layout.layout_dialog_calorie_single_radio, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.firstLabel.setOnClickListener { dismiss() }

        if (isAdded) {
            binding.secondLabel.setText(title)

            // With fewer than two values, the radios keep their layout text and no listener is
            // set; any values past the second are ignored.
            if (values.size >= 2) {
                // values[0] goes to secondRadio and values[1] to firstRadio.
                binding.secondRadio.setText(values[0])
                binding.firstRadio.setText(values[1])
                binding.radioGroup.check(binding.radioGroup.getChildAt(selected).id)
                // Attached after check, so the initial selection does not reach the listener.
                binding.radioGroup.setOnCheckedChangeListener(
                    ModeRadioListener(
                        this
                    )
                )
            }
        }
        setCancelable(true)

        return binding.root
    }
}

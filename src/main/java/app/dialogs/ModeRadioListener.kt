package app.dialogs

import android.widget.RadioGroup

class ModeRadioListener(
    private val host: CalorieSingleRadioDialog
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checked: Int) {
        when (checked) {
            host.binding.firstOption.id -> host.onSelected?.invoke(0)
            host.binding.secondOption.id -> host.onSelected?.invoke(1)
        }
    }
}

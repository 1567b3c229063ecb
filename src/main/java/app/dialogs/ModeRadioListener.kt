/*
 * Forwards radio selections to the host's onClick: secondRadio sends 0 and firstRadio sends 1,
 * while other ids and a null onClick are ignored.
 */
package app.dialogs

import android.widget.RadioGroup

class ModeRadioListener(
    private val host: CalorieSingleRadioDialog
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checked: Int) {
        when (checked) {
            host.binding.secondRadio.id -> host.onClick?.invoke(0)
            host.binding.firstRadio.id -> host.onClick?.invoke(1)
        }
    }
}

/*
 * Zero-argument callback that does nothing. GeneralRowClickListener uses it as the confirm
 * dialog's left action.
 */
package app.weightchart


object NoOpCallback : Function0<Unit> {
    override fun invoke() {
    }
}

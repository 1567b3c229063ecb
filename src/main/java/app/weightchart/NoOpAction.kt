/*
 * Zero-argument callback that does nothing. WeightDialogSaver passes it to addOrUpdateUserWeight.
 */
package app.weightchart


object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}

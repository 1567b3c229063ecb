/*
 * Reloads the dashboard with reload set to true, which also marks its result as changed.
 */
package ui

class ReloadAction(
    val owner: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        owner.loadData(true)
    }
}

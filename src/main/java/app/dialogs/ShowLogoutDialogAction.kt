/*
 * A function object that, when invoked, shows the host's loading state and starts cloud data
 * deletion for the presenter's current user, with LogoutCallback receiving the result.
 */
package app.dialogs

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.backup.DeleteCloudDataHelper
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity

class ShowLogoutDialogAction(
    private val fragment: FragmentActivity,
    private val context: Context,
    private val presenter: LogOutDialogFragment
) : () -> Unit {

    override fun invoke() {

        // Hosts that are not a BaseActivity get no loading indicator, and the callback receives a
        // null view model.
        val baseActivity = fragment as? BaseActivity<*, *>

        val baseViewModel = baseActivity?.viewModel

        baseViewModel?.showLoading(true)

        DeleteCloudDataHelper(
            context,
            LogoutCallback(
                context,
                fragment,
                baseViewModel,
                presenter
            )
        ).startDeleteCloudData(
            presenter.user?.auth?.currentUser?.uid ?: ""
        )
    }
}

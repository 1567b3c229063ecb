/*
 * Keeps an activity's ProgressDialog so it can be closed later; dismissProgressDialog dismisses
 * and drops the dialog only while it is showing, and prints any exception instead of throwing.
 */
package app.ui.host

import android.app.Activity
import android.app.ProgressDialog

class ProgressDialogHelper(
    val activity: Activity,
    val dialogConfig: host.FitClientHost?
) {
    var progressDialog: ProgressDialog? = null


    fun dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

package screen

import android.app.Activity
import security2.AppIntegrity

/**
 * The signature check that GoalSetActivity runs as it opens, as other onboarding pages run theirs inline:
 * it ends the process when the app's signing certificate is not the expected one.
 */
object PageHelper {
    @JvmStatic
    fun setup(activity: Activity) = AppIntegrity.verifySignature(activity)
}

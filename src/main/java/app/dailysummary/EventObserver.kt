/*
 * LiveData observer whose behaviour is chosen by kind: kind 0 refreshes a weight holder for its
 * fragment's selected date, and any other kind reacts to a backup state by showing a toast on
 * success and refreshing a profile holder.
 */
package app.dailysummary

import android.widget.Toast
import androidx.lifecycle.Observer
import backup.BackupState
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import app.listeners.HomeDailyFragment
import app.callback.MineProfileHolder

@Suppress("unused")
class EventObserver(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // For kind 0 the posted value is not used; only the fragment's current selected date
        // matters.
        when (kind) {
            0 -> {
                val holder = firstArg as WeightItemHolder
                val fragment = secondArg as HomeDailyFragment
                val integer = value as Int?
                holder.refreshWeightData(fragment.selectedDate)
                return
            }

            else -> {
                val activity = firstArg as MainActivity
                val profileHolder = secondArg as MineProfileHolder
                val state = value as BackupState?
                val finished = false
                if (state == BackupState.SUCCESS) {
                    Toast.makeText(activity, 2131822056, 0).show()
                }
                // The first flag is true only for IDLE; the second is true once the backup ended
                // with SUCCESS or ERROR, and false otherwise, including null.
                profileHolder.refreshProfile(
                    state == BackupState.IDLE,
                    if (state == BackupState.SUCCESS || state == BackupState.ERROR) true else finished
                )
                return
            }
        }
    }
}

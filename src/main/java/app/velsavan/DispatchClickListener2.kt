/*
 * Routes one click to one of five handlers chosen by kind, with first and second holding that
 * handler's two objects, cast to the types each branch expects. Kind 0 reports a popup row click
 * to SelectPopupAdapter. Kind 1 opens calorie details for the summary's date. Kind 2 toggles the
 * selected chart date in DayNutritionAdapter. Kind 3 replaces the logout dialog with a
 * confirmation dialog, and any other kind selects a tab and resumes the shared banner ad manager
 * for the search activity.
 */
package app.velsavan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import ads.BannerAdManager
import analytics.EventLogger
import app.calorie.summary.CalorieSummaryViewModel
import app.callback.DayNutritionAdapter
import app.config.ChartPoint
import app.config.ProgressViewModel
import app.dialogs.CommonConfirmDialog
import app.dialogs.LogOutDialogFragment
import app.dialogs.ShowLogoutDialogAction
import app.listeners.HomeDailyFragment
import strings.StringDecoder as StringCipher
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CaloriesDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity

class DispatchClickListener2(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            val vh = first as RecyclerView.ViewHolder?
            val adapter = second as SelectPopupAdapter
            // A null view holder falls back to position 0, so the first item is reported.
            val position = vh?.bindingAdapterPosition ?: 0
            val listener = adapter.onItemClick
            if (listener != null) {
                listener(v, position, adapter.getItem(position) as ProgressViewModel)
            }
        } else if (kind == 1) {
            val fragment = first as HomeDailyFragment
            val viewModel = second as CalorieSummaryViewModel
            // Nothing opens while the fragment has no activity.
            fragment.activity?.let {
                CaloriesDetailActivity.start(
                    viewModel.dateMillis,
                    it,
                    viewModel.summary.value?.expanded ?: true
                )
            }
        } else if (kind == 2) {
            val adapter = first as DayNutritionAdapter
            val data = second as ChartPoint
            // 更新日期选中状态
            adapter.selectedDate =
                if (adapter.selectedDate == data.date) -1 else data.date
            // A point whose fat, carbs and protein sum to zero or less never stays selected, e.g.
            // 0 + 0 + 0 resets selectedDate to -1 even right after the toggle picked it.
            if (data.fat + data.carbs + data.protein <= 0) {
                adapter.selectedDate = -1
            }
            // A full refresh redraws both the row that lost the selection and the row that gained
            // it.
            adapter.notifyDataSetChanged()
        } else if (kind == 3) {
            val activity = first as FragmentActivity?
            val dialog = second as LogOutDialogFragment
            // Without an activity no confirmation is shown, but the logout dialog is still
            // dismissed below.
            if (activity != null) {
                val context = dialog.requireContext()
                EventLogger.log(context, StringCipher.decode("", ""))
                // Two string resources are read through the dialog's context and passed, with two
                // more resource ids, as the confirm dialog's arguments under keys produced by
                // StringCipher.decode.
                val content = context.getString(2131820852)
                val detail = context.getString(2131820851)

                val confirmDialog = CommonConfirmDialog()
                val arguments = Bundle()
                arguments.putString(StringCipher.decode("", ""), content)
                arguments.putString(StringCipher.decode("", ""), detail)
                arguments.putInt(StringCipher.decode("", ""), 2131822302)
                arguments.putInt(StringCipher.decode("", ""), 2131821522)
                confirmDialog.arguments = arguments

                // The left action receives the activity, the context and the logout dialog, so it
                // can act on all three after the confirmation.
                confirmDialog.setLeftAction(ShowLogoutDialogAction(
                    activity,
                    context,
                    dialog
                ))
                confirmDialog.show(activity.supportFragmentManager)
            }

            // Runs in both cases, so this branch always closes the logout dialog after the click.
            dialog.dismissSafely()
        } else {
            val tab = first as TabLayout.Tab
            val activity = second as SportsSearchActivity
            tab.select()

            // Creates the shared BannerAdManager instance on first use, so the non-null assertion
            // below holds.
            if (BannerAdManager.instance == null) {
                BannerAdManager.instance = BannerAdManager()
            }
            BannerAdManager.instance!!.onActivityResumed(activity)
        }
    }
}

/*
 * On click, builds and shows a bottom-sheet dialog for the personalized ads setting. The dialog is
 * sized from the summary binding's time layout height. The sheet's behavior gets a callback tied
 * to the dialog, and four views each dismiss it. A posted check turns the scroll view's
 * touch-interception flag on or off depending on whether the bottom line view is visible on
 * screen.
 */
package app.weightchart

import android.graphics.Rect
import android.view.View
import app.binding.SummaryBinding
import app.dialogs.CancelOnCollapseCallback
import app.dialogs.ClearDataDialog
import app.dialogs.DismissClearListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PrivacyActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.DisallowInterceptTouchScrollView

class PersonalizedAdsClickListener(
    private val activity: PrivacyActivity,
    private val binding: SummaryBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The time layout's current height is read at click time; a layout that has not been
        // measured yet reports zero.
        val weightBottomDialog2 = ClearDataDialog(activity, binding.timeLayout.height)
        weightBottomDialog2.setCancelable(true)
        weightBottomDialog2.setContentView(R.layout.layout_bottom_dialog_personalized_ads_setting)
        // The lookup goes through the dialog's AppCompat delegate and can return null, in which
        // case the sheet keeps its default callback.
        val bottomSheet: View? =
            weightBottomDialog2.delegate.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val from = BottomSheetBehavior.from(bottomSheet)
            // Replaces every registered callback with the dialog's own one
            from.setBottomSheetCallback(CancelOnCollapseCallback(weightBottomDialog2))
        }
        val layoutParams =
            weightBottomDialog2.findViewById<View>(R.id.parent_ll)?.layoutParams
        // The parent layout takes its height from the dialog's style value; nothing changes if
        // parent_ll is not in the content view.
        layoutParams?.height = weightBottomDialog2.style
        weightBottomDialog2.findViewById<View>(R.id.top_click_view)?.setOnClickListener {
            weightBottomDialog2.dismiss()
        }
        weightBottomDialog2.findViewById<View>(R.id.ll_setting)?.setOnClickListener {
            weightBottomDialog2.dismiss()
        }
        weightBottomDialog2.findViewById<View>(R.id.start_cv)?.setOnClickListener {
            weightBottomDialog2.dismiss()
        }
        weightBottomDialog2.findViewById<View>(R.id.close_iv)?.setOnClickListener {
            weightBottomDialog2.dismiss()
        }
        val myScrollView = weightBottomDialog2.findViewById<DisallowInterceptTouchScrollView>(
            com.jeremyliao.liveeventbus.R.id.scrollView
        )
        val findViewById2 = weightBottomDialog2.findViewById<View>(R.id.bottom_line_view)
        // The check is posted so it runs after layout, when the visible rect reflects the laid-out
        // view. runCatching absorbs the NullPointerException that the !! operators throw if either
        // view is missing.
        weightBottomDialog2.findViewById<View>(R.id.bottom_line_view)
            ?.post {
                kotlin.runCatching {
                    // The scroll view only handles touches itself while the bottom line is on screen
                    if (findViewById2!!.getGlobalVisibleRect(
                            Rect()
                        )
                    ) {
                        myScrollView!!.setDisallowInterceptTouch(true)
                        myScrollView.invalidate()
                    } else {
                        myScrollView!!.setDisallowInterceptTouch(false)
                        myScrollView.invalidate()
                    }
                }
            }
        // The dismiss listener is attached last, after every click target is wired, and the dialog
        // is then shown.
        weightBottomDialog2.setOnDismissListener(DismissClearListener())
        weightBottomDialog2.show()
    }
}

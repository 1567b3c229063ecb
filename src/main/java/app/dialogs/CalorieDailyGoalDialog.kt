/*
 * Bottom dialog that inflates the daily-goal layout, keeps its title, divider, unit, button and
 * picker views in nullable fields, and wires the two buttons to click listeners. initViews is the
 * empty hook where subclasses fill those views. Because the fields stay null unless onCreateView
 * ran while the fragment was added, subclass code must treat every field as possibly null.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.click.ClickDispatcher2
import app.clicks.ActionClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView

open class CalorieDailyGoalDialog: BaseBottomDialog() {
    var titleText: TextView? = null
    var dividerTop: View? = null
    var dividerSecond: View? = null
    var unitText: TextView? = null
    var unitArrow: ImageView? = null
    var unitGoalText: TextView? = null
    var cancelButton: TextView? = null
    var okButton: TextView? = null
    var goalPicker: NumberPickerView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When container is non-null, inflate attaches the layout to it and returns container
        // itself, so the lookups below search inside it.
        val rootView = inflater.inflate(R.layout.layout_dialog_calorie_daily_goal, container)
        // Views are looked up, listeners attached and initViews called only when the fragment is
        // added. Otherwise the bare layout is returned with null fields.
        if(isAdded) {
            titleText = rootView.findViewById(R.id.tv_title)
            dividerTop = rootView.findViewById(R.id.v_divider_top)
            dividerSecond = rootView.findViewById(R.id.v_divider_second)
            unitText = rootView.findViewById(R.id.tv_unit)
            unitArrow = rootView.findViewById(R.id.iv_unit_arrow)
            unitGoalText = rootView.findViewById(R.id.tv_unit_goal)
            cancelButton = rootView.findViewById(R.id.tv_cancel)
            okButton = rootView.findViewById(R.id.tv_ok)
            goalPicker = rootView.findViewById(R.id.goal_pick_min)

            // Cancel and OK go to different listener classes. Each gets this dialog and an integer
            // code that those classes interpret.
            cancelButton?.setOnClickListener(ClickDispatcher2(this, 10))
            okButton?.setOnClickListener(ActionClickListener(this, 12))
            initViews()
        }
        // This has an effect only if the dialog object already exists. setCancelable lets the user
        // cancel the dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        return rootView
    }

    open fun initViews() {

    }
}

package androidx.window.embedding

import androidx.fragment.app.FragmentManager
import app.callback.BmiCard
import app.dialogs.BaseBottomDialog
import kotlin.jvm.internal.Ref

// The app's posted tasks (kinds 0 to 2 were the window and components libraries' own, which the served
// libraries run themselves): 3 shows a BMI on its card, any other kind shows a dialog.
class f_2(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val arg: Any
) : Runnable {

    override fun run() {
        when (kind) {
            TASK_BMI_UPDATE -> {
                val bmiCard = target as BmiCard
                val index = arg as Ref.FloatRef

                try {
                    bmiCard.bmiView.setBMIValue(index.element)
                    bmiCard.bmiStateText.setText(
                        bmiCard.bmiView.stateText
                    )
                    bmiCard.bmiStateText.setTextColor(
                        bmiCard.bmiView.stateColor
                    )
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
            else -> {
                val dialog = target as BaseBottomDialog
                val manager = arg as FragmentManager
                val dest = BaseBottomDialog.BASE_ZERO
                dialog.show(manager)
            }
        }
    }

    private companion object {
        const val TASK_BMI_UPDATE = 3
    }
}

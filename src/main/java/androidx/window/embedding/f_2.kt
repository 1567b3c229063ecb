/*
 * Runs one of five actions chosen by `kind`, casting `target` and `arg` to the types that action
 * expects. Kinds 0 and 1 pass a split-info list or a `WindowLayoutInfo` on to a static `a` method
 * of the matching wrapper. Kind 2 stores `arg` in the holder once and passes it to the pending
 * handler. Kind 3 pushes a value into a `BMIView` and copies its label and colour to a text view.
 * Any other kind shows a bottom dialog.
 */
package androidx.window.embedding

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.j0_2
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import app.callback.BmiCard
import app.dialogs.BaseBottomDialog
import fc.b
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.bmi.BMIView
import ib.v_2
import kotlin.jvm.internal.s_2

/**
 * `target` and `arg` must match the types that `kind` expects; a mismatched pair compiles but
 * throws `ClassCastException` when `run` executes.
 */
class f_2(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val arg: Any
) : Runnable {

    override fun run() {
        when (kind) {
            TASK_SPLIT_LISTENER -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                target as ExtensionEmbeddingBackend.SplitListenerWrapper,
                arg as MutableList<SplitInfo>
            )
            TASK_WINDOW_CALLBACK -> SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(
                target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper,
                arg as WindowLayoutInfo
            )
            TASK_DELIVER_PLATFORM -> {
                val holder = target as v_2
                val provider = arg as b
                // Compares by reference: delivery goes ahead only while `holder.b` is still the
                // very `v_2.d` instance, so a second delivery throws.
                if (holder.b !== v_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swap in the provider and take the pending handler under the holder's lock.
                val handler = synchronized(holder) {
                    val pending = holder.a
                    holder.a = null
                    holder.b = provider
                    pending
                }
                // The handler is called after the lock is released, so it runs without holding the
                // holder's monitor.
                handler.h(provider)
            }
            TASK_BMI_UPDATE -> {
                val bmiCard = target as BmiCard
                val index = arg as s_2

                // Sets the value first, so the label and colour read back below already reflect
                // the new value; any failure is printed and swallowed, which can leave the value
                // changed but the text stale.
                try {
                    (bmiCard.bmiView.value as BMIView).setBMIValue(index.h)
                    (bmiCard.bmiStateText.value as AppCompatTextView).setText(
                        (bmiCard.bmiView.value as BMIView).indicatorLabel
                    )
                    (bmiCard.bmiStateText.value as AppCompatTextView).setTextColor(
                        (bmiCard.bmiView.value as BMIView).indicatorColor
                    )
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
            else -> {
                // Every `kind` outside 0 to 3 lands here, including negative or unknown values.
                val dialog = target as BaseBottomDialog
                val manager = arg as j0_2
                val dest = BaseBottomDialog.BASE_ZERO
                dialog.show(manager)
            }
        }
    }

    /**
     * These constants cover 0 to 3 only; the dialog branch has no constant and is the fallback for
     * everything else.
     */
    private companion object {
        const val TASK_SPLIT_LISTENER = 0
        const val TASK_WINDOW_CALLBACK = 1
        const val TASK_DELIVER_PLATFORM = 2
        const val TASK_BMI_UPDATE = 3
    }
}

/*
 * Runs one of several unrelated jobs chosen by `kind`, casting the stored `target` to the type
 * that kind expects, so a mismatched pair fails with ClassCastException at the cast. Kind 1
 * finishes and clears `m5.CameraSession` fields in a fixed order. Kind 2 walks up from the
 * activity's context to a live FragmentActivity, then either attaches a `LocationFragment` or
 * reports failure through a `ReminderCallback`. Kind 3 focuses the calorie screen's input field,
 * and any other kind loads water data with a dialog launcher as its callback.
 */
package app.tasks

import androidx.sqlite.db.SupportSQLiteStatement
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.binding.CustomCardBaseBinding
import app.location.LocationFragment
import app.location.NoOpAction
import app.location.NoOpTask
import app.location.ReminderCallback
import app.util2.TextViewUtils
import app.water.listeners.WaterRecordDialogLauncher
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.CalorieBudgetSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

class ActionRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val this_ = target as SupportSQLiteStatement
                throw NullPointerException()
            }
            1 -> {
                val this_ = target as m5.CameraSession
                // join() on k blocks until it returns, so the cleanup of f and c below never
                // overlaps with it.
                try {
                    val thread = this_.k
                    if (thread != null) {
                        thread.join()
                    }
                    val recorder = this_.f
                    if (recorder != null) {
                        recorder.a()
                        // f is set to null right after a() so a later run skips this branch.
                        this_.f = null
                    }
                    // o is compared with true, so a null o counts the same as false and the view
                    // is torn down.
                    if (this_.o != true) {
                        val playView = this_.c
                        if (playView != null) {
                            // This inner try lets a failure while tearing down the view still
                            // reach the clearing of c and the reset of m.
                            try {
                                playView.f(false)
                                val source = playView.b
                                if (source != null) {
                                    source.b_3.release()
                                    playView.b = null
                                    playView.d = null
                                    playView.e = null
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                        this_.c = null
                    }
                    // m is reset even when o is true and c is kept.
                    this_.m = false
                    // b(o) runs only when n equals 11, and always after m has been set to false.
                    if (this_.n == 11) {
                        this_.b(this_.o)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            2 -> {
                val this_ = target as MainActivity
                // The search starts from the activity itself and steps through base contexts.
                var context: Context = this_
                uf.a_2.m("", "")
                uf.a_2.m("", "")
                uf.a_2.m("", "")
                uf.a_2.m("", "")
                uf.a_2.m("", "")
                val callback = ReminderCallback(
                    NoOpAction, NoOpTask, MainActivity.NoOpCallback()
                )
                uf.a_2.m("", "")
                uf.a_2.m("", "")
                // Unwrap the context until the hosting FragmentActivity is found
                var act: FragmentActivity? = null
                // Stops at the first FragmentActivity, at a context that is not a ContextWrapper,
                // or at a null base context, leaving act null in the last two cases.
                while (true) {
                    if (context is FragmentActivity) {
                        act = context
                        break
                    } else if (context is ContextWrapper) {
                        val base = context.baseContext
                        if (base != null) {
                            context = base
                        } else break
                    } else break
                }
                // The fragment is attached only to an activity that was found and is neither
                // finishing nor destroyed.
                val canOrVisible = act != null && !act.isFinishing && !act.isDestroyed
                if (!canOrVisible) {
                    // No fragment is created in this branch, so the callback is told at once, with
                    // false, 1 and no extra data.
                    callback.onResult(false, 1, null)
                } else {
                    val fragment = LocationFragment()
                    fragment.arguments = Bundle().apply {
                        putBoolean(uf.a_2.m("", ""), true)
                    }
                    uf.a_2.m("", "")
                    // The callback is set before the transaction commits, so it is in place when
                    // the fragment is added.
                    fragment.callback = callback
                    act!!
                    uf.a_2.m("", "")
                    try {
                        val transaction = act.supportFragmentManager.beginTransaction()
                        // The tag comes from the fragment's own toString(), so no fixed tag is
                        // shared between instances.
                        val tag = fragment.toString()
                        transaction.add(fragment, tag)
                        // commitAllowingStateLoss does not throw when the activity has already
                        // saved its state, but the added fragment may be lost if that state is
                        // restored.
                        transaction.commitAllowingStateLoss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            3 -> {
                val this_ = target as CalorieBudgetSetActivity
                // binding and inputField are null-checked, so running this before the views exist
                // does nothing.
                val binding = this_.binding as CustomCardBaseBinding?
                if (binding != null) {
                    val etContainer = binding.inputField
                    if (etContainer != null) {
                        TextViewUtils.focusWhenAttached(etContainer)
                    }
                }
            }
            else -> {
                val this_ = target as WaterActivity
                val callback = WaterRecordDialogLauncher(this_)
                this_.loadWaterData(callback)
            }
        }
    }
}

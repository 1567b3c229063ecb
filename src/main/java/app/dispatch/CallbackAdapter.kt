/*
 * Adapts one object to several unrelated callback interfaces: each override casts the stored
 * target to the type it needs and forwards the call to it, so a target of the wrong type fails
 * with ClassCastException at the cast. The tag field is read only by onValueChanged, where it
 * picks between two picker owners. The other callbacks ignore the tag, so the creator must pair
 * each instance with the interface it will be called through.
 */
package app.dispatch

import androidx.arch.core.util.Function
import app.location.LocationPermissionDialog
import app.sport.ui.DurationPicker
import androidx.room.RoomDatabase as DatabaseHolder
import strings.StringDecoder
import app.bridge.PlatformSigner as PlatformBridge
import io.flutter.plugin.common.BasicMessageChannel
import app.channel.MessageWrapper
import androidx.core.content.ContextCompat
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.BirthdaySetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.Continuation as TaskContinuation
import app.transport.TaskDispatcher
import java.util.concurrent.CountDownLatch

class CallbackAdapter(@JvmField val target: Any?, @JvmField val tag: Int) : Function<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>, TaskContinuation<Any?, Any?>, RemoteCall.FailureHandler<Any?>,
    BasicMessageChannel.MessageHandler<Any?>, MessageChannel.Listener<Any?>,
    NumberPickerView.OnValueChangedListener, androidx.activity.result.ActivityResultCallback<Any?> {
    /**
     * Any Throwable from launch becomes an error envelope, so a failing launch still sends a
     * reply. A message that is not a list with a String first element fails its casts before the
     * try and throws from here instead.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val platformBridge = target as PlatformBridge
        val args = message as List<*>
        val id = args[0] as String
        val wrapped: List<*> = try {
            platformBridge.launch(id)
            MessageWrapper.wrapResult(null)
        } catch (e: Throwable) {
            MessageWrapper.wrapError(e)
        }
        reply.reply(wrapped)
    }

    /**
     * The input is ignored and null is returned; this method opens a transaction but never ends
     * it.
     */
    override fun apply(input: Any?): Any? {
        val database = target as DatabaseHolder
        database.beginTransaction()
        return null
    }

    /**
     * The client is released from the shared registry before the listener is told, so the listener
     * runs after the release.
     */
    override fun onFailure(listener: Any?, failure: RemoteClient.Failure) {
        val client = target as RemoteClient
        val failureListener = listener as FailureListener
        ClientRegistry.instance.release(client)
        failureListener.onFailure(failure.toException())
    }

    override fun onActivityResult(result: Any?) {
        val permissionDialog = target as LocationPermissionDialog
        val activity = permissionDialog.activity
        // With no attached activity, no check is made and false is reported; otherwise a result of
        // 0 (PackageManager.PERMISSION_GRANTED) counts as granted.
        if (activity != null) {
            permissionDialog.dispatchResult(
                ContextCompat.checkSelfPermission(activity, StringDecoder.decode("", "")) == 0
            )
        } else {
            permissionDialog.dispatchResult(false)
        }
    }

    /**
     * The event payload is ignored; only the stored no-argument function is called.
     */
    override fun onEvent(event: Any?) {
        val notifyListener = target as Function0<*>
        notifyListener.invoke()
    }

    override fun onValueChanged(picker: NumberPickerView, newVal: Int) {
        when (tag) {
            // Tag 8 selects the birthday screen; every other tag treats the target as a
            // DurationPicker.
            8 -> {
                val activity = target as BirthdaySetActivity
                activity.selectedValue = newVal
                // The stored value changes at once, while the follow-up TaskDispatcher call with
                // the month index runs 200 ms later on the picker's thread.
                picker.postDelayed({ TaskDispatcher(activity, 1).onValueChange(picker, activity.monthIndex) }, 200L)
                return
            }
            else -> {
                val durationPicker = target as DurationPicker

                durationPicker.syncMinuteRange(newVal, -1)
                val function2 = durationPicker.onHourChanged
                if (function2 != null) {
                    val npv = durationPicker.minutePicker
                    val minValue = npv.getMinValue()
                    val value = npv.getValue()

                    // When the minute picker starts above zero, its value is shifted down by one:
                    // min 1 with value 5 reports 4, while min 0 with value 5 reports 5.
                    function2.invoke(
                        newVal, if (minValue != 0) value - 1 else value
                    )
                }
                return
            }
        }
    }

    override fun execute(): Any? {
        // Whatever transact returns is passed back unchanged as the critical section's result.
        return (target as RoomTransactor).transact()
    }

    override fun then(task: PendingTask<Any?>): Any? {
        val countDownLatch = target as CountDownLatch

        // Counts down once per completed task, whether it succeeded or not, and makes the
        // continuation's own result null.
        countDownLatch.countDown()
        return null
    }
}

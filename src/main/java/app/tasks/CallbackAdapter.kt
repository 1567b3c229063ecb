/*
 * One adapter object implements many callback interfaces, and each interface method casts `target`
 * to the type that method needs. Only `onActivityResult` reads `kind`: kind 8 stores a picked
 * image for a food entry, and any other kind stores it for a sport entry. The other methods turn
 * cursor rows into dropped-event records, run a channel message through `PlatformSigner.launch`
 * and reply, hand a task to its completion listener, chain remote-config activation, forward
 * picker values, and pass a task's outcome to a `TaskCompletionSource`.
 */
package app.tasks

import app.log.logCommon
import android.database.Cursor
import android.net.Uri
import androidx.arch.core.util.Function
import app.bridge.PlatformSigner
import app.channel.MessageWrapper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import io.flutter.plugin.common.BasicMessageChannel
import app.diary.FoodEntryViewModel
import app.diary.CalorieSetViewModel as SportEntryViewModel
import app.sport.ui.DurationPicker
import app.util2.AppUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView
import java.io.File

class CallbackAdapter(private val target: Any, private val kind: Int) :
    Function<Any?, Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>,
    StorageTaskListeners.OnRaise<Any?, Any?>, BasicMessageChannel.MessageHandler<Any?>, BasicMessageChannel.Reply<Any?>,
    androidx.activity.result.ActivityResultCallback<Uri?>, NumberPickerView.OnValueChangeListener {
    /**
     * Every remaining cursor row is read as a count in column 0 and a source in column 1 and
     * recorded as dropped with reason MESSAGE_TOO_OLD; the method returns null.
     */
    override fun apply(obj: Any?): Any? {
        val this_ = target as SQLiteEventStore
        val cursor = obj as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val source = cursor.getString(1)
            this_.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MESSAGE_TOO_OLD, source)
        }
        return null
    }

    /**
     * The message must be a list whose first element is a String key.
     */
    override fun onMessage(foo: Any?, bar: BasicMessageChannel.Reply<Any?>) {
        val this_ = target as PlatformSigner
        uf.a_2.m("", "")
        val args = foo as List<Any?>
        val key = args[0] as String
        // A Throwable from launch is turned into an error envelope, so a failed launch still gets
        // a reply through bar.
        val result: List<Any?> = try {
            this_.launch(key)
            MessageWrapper.wrapResult(null)
        } catch (e: Throwable) {
            MessageWrapper.wrapError(e)
        }
        bar.reply(result)
    }

    override fun raise(foo: Any?, bar: Any?) {
        val this_ = target as Task<Any?>
        val entry = foo as OnCompleteListener<Any?>
        // The task is unregistered from StorageTaskListeners before the listener is given the
        // completed task.
        StorageTaskListeners.unRegister(this_)
        entry.onComplete(this_)
    }

    override fun onActivityResult(foo: Uri?) {
        when (kind) {
            8 -> {
                val this_ = target as CreateModifyFoodActivity
                // A null Uri skips both the copy and the log message.
                if (foo != null) {
                    val viewModel = this_.viewModel as FoodEntryViewModel?
                    if (viewModel != null) {
                        uf.a_2.m("", "")
                        val contentResolver = FastingApp.instance.contentResolver
                        // The destination path comes from createPhotoPath(), and getPhotoPath() is
                        // read back after the copy and, if not null, used as the title.
                        val file = File(viewModel.createPhotoPath())
                        AppUtils.helpers.copyUriToFile(contentResolver, foo, file)
                        val filePath = viewModel.getPhotoPath()
                        if (filePath != null) {
                            viewModel.setTitle(filePath)
                        }
                    }
                    // The log line is still written when the view model is null, with the Uri
                    // appended to the message.
                    val message = uf.a_2.m("", "") + foo
                    uf.a_2.m("", "")
                    logCommon("", "", message, "", "")
                }
            }
            else -> {
                val this_ = target as CreateSportActivity
                if (foo != null) {
                    val viewModel = this_.viewModel as SportEntryViewModel?
                    if (viewModel != null) {
                        uf.a_2.m("", "")
                        val contentResolver = FastingApp.instance.contentResolver
                        val app = FastingApp.instance
                        // The file name is the current time in milliseconds plus a fixed suffix,
                        // so with a subdirectory path X and time 123 the path is X/123 followed by
                        // the suffix.
                        val path = AppUtils.helpers.getFilesSubdirPath(app) + "/" + System.currentTimeMillis() +
                                uf.a_2.m("", "")
                        // photoPath is stored before the copy, so the view model holds the path
                        // even if the copy produces no file.
                        viewModel.photoPath = path
                        AppUtils.helpers.copyUriToFile(contentResolver, foo, File(path))
                        val filePath = viewModel.getPhotoUri()
                        if (filePath != null) {
                            viewModel.foodName.setValue(filePath)
                        }
                    }
                    val message = uf.a_2.m("", "") + foo
                    uf.a_2.m("", "")
                    logCommon("", "", message, "", "")
                }
            }
        }
    }

    /**
     * The reply value is ignored; arriving just triggers the stored function.
     */
    override fun reply(value: Any?) {
        val this_ = target as () -> Any?
        this_.invoke()
    }

    override fun then(foo: Any?): Task<Any?> {
        val this_ = target as RemoteConfigClient
        val fetchedTask = this_.fetchedConfigs.get()
        val activatedTask = this_.activatedConfigs.get()
        // whenAllComplete finishes once both the fetch and the activation tasks are done, whether
        // they succeed or fail, and Activation then runs on the client's executor with the fetched
        // task.
        val allComplete = Tasks.whenAllComplete(fetchedTask, activatedTask)
        return allComplete.continueWithTask(this_.executor, RemoteConfigClient.Activation(this_, fetchedTask)) as Task<Any?>
    }

    override fun onValueChange(value: Int) {
        val picker = target as DurationPicker
        val onHourChanged = picker.onHourChanged
        // The picker value goes in as the second argument with -1 as the first; nothing happens
        // when no listener is set.
        onHourChanged?.invoke(-1, value)
    }

    override fun then(task: Task<Any?>): Any? {
        val this_ = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            this_.setResult(task.result)
        } else {
            val e = task.exception
            // A failed task with no exception makes requireNonNull throw NullPointerException
            // here, and the source is then left unset.
            java.util.Objects.requireNonNull(e)
            this_.setException(e!!)
        }
        return null
    }
}

package app.tasks

import app.log.logCommon
import android.database.Cursor
import android.net.Uri
import androidx.arch.core.util.Function
import app.bridge.PlatformSigner
import app.channel.MessageWrapper
import app.diary.FoodEntryViewModel
import app.diary.SportEntryViewModel
import app.sport.ui.DurationPicker
import app.util2.AppUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView
import java.io.File

class CallbackAdapter(private val target: Any, private val kind: Int) :
    Function<Any?, Any?>, s6.u_2.a_2<Any?, Any?>, n9.b<Any?, Any?>, n9.j_2<Any?, Any?>,
    pc.z_2.a_2<Any?, pc.v_2.a_2>, jj.b.d_2<Any?>, jj.b.c_2<Any?>,
    androidx.activity.result.b<Uri?>, NumberPickerView.OnValueChangeListener {
    override fun apply(obj: Any?): Any? {
        val this_ = target as s6.u_2
        val cursor = obj as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val source = cursor.getString(1)
            this_.j(count, o6.c_2.a_2.MESSAGE_TOO_OLD, source)
        }
        return null
    }

    override fun a(foo: Any?, bar: jj.a_2<Any?>) {
        val this_ = target as PlatformSigner
        uf.a_2.m("", "")
        val args = foo as List<Any?>
        val key = args[0] as String
        val result: List<Any?> = try {
            this_.launch(key)
            MessageWrapper.wrapResult(null)
        } catch (e: Throwable) {
            MessageWrapper.wrapError(e)
        }
        bar.d(result)
    }

    override fun b(foo: Any?, bar: pc.v_2.a_2) {
        val this_ = target as pc.v_2<pc.v_2.a_2>
        val entry = foo as n9.e_2<pc.v_2.a_2>
        pc.w.c.b(this_)
        entry.onComplete(this_)
    }

    override fun c(foo: Uri?) {
        when (kind) {
            8 -> {
                val this_ = target as CreateModifyFoodActivity
                if (foo != null) {
                    val viewModel = this_.viewModel as FoodEntryViewModel?
                    if (viewModel != null) {
                        uf.a_2.m("", "")
                        val contentResolver = FastingApp.instance.contentResolver
                        val file = File(viewModel.newPhotoPath())
                        AppUtils.copyUriToFile(contentResolver, foo, file)
                        val filePath = viewModel.photoPath()
                        if (filePath != null) {
                            viewModel.updatePhoto(filePath)
                        }
                    }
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
                        val path = AppUtils.getImageDirPath(app) + "/" + System.currentTimeMillis() +
                                uf.a_2.m("", "")
                        viewModel.photoPath = path
                        AppUtils.copyUriToFile(contentResolver, foo, File(path))
                        val filePath = viewModel.currentPhotoPath()
                        if (filePath != null) {
                            viewModel.photo.setValue(filePath)
                        }
                    }
                    val message = uf.a_2.m("", "") + foo
                    uf.a_2.m("", "")
                    logCommon("", "", message, "", "")
                }
            }
        }
    }

    override fun d(value: Any?) {
        val this_ = target as () -> Any?
        this_.invoke()
    }

    override fun e(foo: Any?): n9.k_2<Any?> {
        val this_ = target as nc.b
        val fetchedTask = this_.c.b()
        val activatedTask = this_.d.b()
        val allComplete = n9.n.g(fetchedTask, activatedTask)
        return allComplete.l(this_.b, s6.k_2(this_, fetchedTask, activatedTask))
    }

    override fun onValueChange(value: Int) {
        val picker = target as DurationPicker
        val onHourChanged = picker.onHourChanged
        onHourChanged?.invoke(-1, value)
    }

    override fun then(task: n9.k_2<Any?>): Any? {
        val this_ = target as n9.l_2<Any?>
        if (task.q()) {
            this_.d(task.n())
        } else {
            val e = task.m()
            java.util.Objects.requireNonNull(e)
            this_.c(e)
        }
        return null
    }
}

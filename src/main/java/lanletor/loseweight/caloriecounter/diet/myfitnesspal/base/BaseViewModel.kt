/*
 * Gives screen models lifecycle hooks, a loading flag and a one-shot result, exposed as LiveData
 * that BaseBindingFragment observes. It also tracks LiveEventBus subscriptions so they are removed
 * when the model is cleared.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base

import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.ref.WeakReference

open class BaseViewModel : ViewModel() {

    /**
     * One entry per key, so a second observeEvent on the same key replaces the stored reference
     * and only the latest observer is removed in onCleared.
     */
    private val observers = HashMap<String, WeakReference<Observer<*>>>()

    companion object {
        fun getString2(id: Int) = getApp().getString(id)

        fun getFormattedString(resId: Int, vararg formatArgs: Any) =
            getApp().getString(resId, *formatArgs)


        @JvmStatic fun getApp() = FastingApp.instance

        // -1233 finishes the activity without setting a result
        fun cancelResult(viewModel: BaseViewModel) {
            viewModel.setResult(null, -1233)
        }
    }

    @get:JvmName("getAppInstance")
    val app: FastingApp get() = getApp()

    open fun onIntentReceived(intent: Intent?) = Unit

    open fun onViewCreated() = Unit

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit

    open fun onResumed() = Unit

    open fun onPaused() = Unit

    open fun onDestroyed() = Unit

    open fun onStopped() = Unit

    open fun onStarted() = Unit

    var dialogButtonListener: ((dialog: DialogInterface, which: Int, event: KeyEvent?) -> Boolean)? = null

    val resultEvent = MutableLiveData<Result>()

    data class Result(val success: Boolean, val resultCode: Int, val data: Intent?) {
        // Sets success to true, which the fragment requires before it finishes the activity.
        constructor(resultCode: Int, data: Intent?) : this(true, resultCode, data)
    }

    fun setResult(intent: Intent?, resultCode: Int) {
        // Assigning value directly means setResult must be called on the main thread.
        resultEvent.value = Result(resultCode, intent)
    }

    val loadingState = MutableLiveData<Boolean>(false)

    fun hideLoading() {
        loadingState.value = false
    }

    /**
     * Read by the fragment when loadingState turns true.
     */
    var cancelable: Boolean = true

    fun showLoading(cancelable: Boolean) {
        this.cancelable = cancelable
        loadingState.value = true
    }

    final override fun onCleared() {
        super.onCleared()
        // observeForever subscriptions are not tied to a lifecycle, so each observer still
        // reachable is removed here; collected ones are skipped.
        observers.entries.forEach { entry ->
            entry.value.get()?.let {
                @Suppress("UNCHECKED_CAST")
                LiveEventBus.get<Any>(entry.key).removeObserver(it as Observer<Any>)
            }
        }
        observers.clear()
    }

    fun <T> observeEvent(key: String, observer: Observer<T>) {
        observers[key] = WeakReference(observer)
        LiveEventBus.get<T>(key).observeForever(observer)
    }
}

/*
 * Inflates a data-binding layout for a fragment, attaches a fragment-scoped view model and
 * forwards lifecycle callbacks to it. onCreate obtains the model and observes its loading and
 * result LiveData, which show a loading dialog or finish the host activity. onCreateView then
 * inflates the layout, binds the model and applies any variables queued through setBindingVariable
 * before the binding existed. Subclasses supply the layout id and model class, and may hook
 * onBindingReady and onHidden; each lifecycle step is logged with the concrete class name.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import analytics.TrackedFragment
import app.dialogs.LayoutDialogFragment
import app.log.logCommon
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import strings.StringDecoder

abstract class BaseBindingFragment<T : BaseViewModel, B : ViewDataBinding> : TrackedFragment() {
    @JvmField
    var binding: B? = null
    /**
     * Created lazily in getViewModelProvider and scoped to this fragment, so the same model
     * instance is returned on every get for the fragment's lifetime.
     */
    private var viewModelProvider: ViewModelProvider? = null
    /**
     * Holds values set before onCreateView, keyed by layout variable id; a second put for the same
     * id replaces the first.
     */
    private var pendingBindings: SparseArray<Any>? = null
    @JvmField
    var viewModel: T? = null

    /**
     * Kept so the previous dialog can be dismissed before a new one is shown, and again in
     * onDestroy.
     */
    private var loadingDialog: LayoutDialogFragment? = null
    protected var pageTag: String = ""

    /** The tag the main screen added this page under. */
    var fragmentTag: String
        get() = pageTag
        set(value) {
            pageTag = value
        }

    /** Whether this page is the one shown (the main screen hides the others). */
    fun isPageVisible(): Boolean = !isHidden

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<T>

    protected fun getViewModelProvider(): ViewModelProvider {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider!!
    }

    protected open fun onBindingReady() {

    }

    /**
     * When the page becomes invisible, onHidden runs before the superclass records the new hint.
     */
    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!isVisibleToUser) {
            onHidden()
        }
        super.setUserVisibleHint(isVisibleToUser)
        logLifecycle(StringDecoder.decode("", "") + isVisibleToUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logLifecycle(StringDecoder.decode("", ""))
        // onCreate runs before onCreateView, so the model is already set when the binding receives
        // it there.
        viewModel = getViewModelProvider().get(getViewModelClass())
        viewModel?.onIntentReceived(activity?.intent)
        viewModel?.let { model ->
            model.loadingState.observe(this) { showLoading ->
                activity?.let {
                    if (showLoading) {
                        // Dismisses any dialog still showing, so repeated true values replace the
                        // dialog instead of stacking them.
                        loadingDialog?.dismissSafely()
                        loadingDialog = LayoutDialogFragment(R.layout.layout_dialog_loading)
                        // cancelable is read when loading turns on; showLoading writes it before
                        // setting the state, so the value passed there applies.
                        loadingDialog?.isCancelable = model.cancelable
                        loadingDialog?.show(it.supportFragmentManager)
                    } else {
                        loadingDialog?.dismissSafely()
                        loadingDialog = null
                    }
                }
            }
        }

        viewModel?.let { model ->
            model.resultEvent.observe(this) {
                // A Result whose success is false is ignored and the activity stays open.
                it?.let { result ->
                    if (result.success) {
                        // -1233 only finishes the activity without handing back a result
                        if (result.resultCode != -1233) {
                            activity?.setResult(result.resultCode, result.data)
                        }
                        activity?.finish()
                    }
                }
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        logLifecycle(StringDecoder.decode("", ""))
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        // 29 is the layout variable that holds the view model
        binding.setVariable(29, viewModel)
        this.binding = binding as B
        // Queued values are set in the SparseArray's ascending key order and then cleared, so a
        // view created again later does not receive them.
        pendingBindings?.let { items ->
            if (items.size() > 0) {
                for (index in 0 until items.size()) {
                    binding.setVariable(items.keyAt(index), items.valueAt(index))
                }
                items.clear()
            }
        }
        // Runs only after the model and every queued variable are set.
        onBindingReady()
        viewModel?.onViewCreated()
        return binding.root
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onStart() {
        super.onStart()
        logLifecycle(StringDecoder.decode("", ""))
    }

    override fun onResume() {
        // A hidden page also gets onHidden on each resume.
        if (!isPageVisible()) {
            onHidden()
        }
        super.onResume()
        logLifecycle(StringDecoder.decode("", ""))
        viewModel?.onResumed()
    }

    final override fun onStop() {
        super.onStop()
        logLifecycle(StringDecoder.decode("", ""))
        viewModel?.onStopped()
    }

    final override fun onPause() {
        isPageVisible()
        super.onPause()
        logLifecycle(StringDecoder.decode("", ""))
        viewModel?.onPaused()

    }

    final override fun onDestroyView() {
        super.onDestroyView()
        logLifecycle(StringDecoder.decode("", ""))
        viewModel?.onPaused()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here because the loadingState observer stops with this lifecycle.
        loadingDialog?.dismissSafely()
        loadingDialog = null
        logLifecycle(StringDecoder.decode("", ""))
        viewModel?.onDestroyed()
    }

    protected open fun onHidden() = Unit

    // The value is bound to the layout variable variableId, or kept until the binding exists
    protected fun setBindingVariable(variableId: Int, value: Any) {
        // With a binding present the value is set at once and nothing is queued; with none, e.g.
        // before onCreateView, setBindingVariable(5, x) stores x under 5 until inflation.
        binding?.setVariable(variableId, value)?.also {
            if (it) {
                return
            }
        } ?: run {
            if (pendingBindings == null) {
                pendingBindings = SparseArray()
            }
            pendingBindings?.put(variableId, value)
        }
    }

    private fun logLifecycle(methodName: String) {
        logCommon(StringDecoder.decode("", "") + methodName + StringDecoder.decode("", "") + javaClass.simpleName)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

/*
 * Base for screens that pair a data-binding layout with a view model of type T. onCreate registers
 * the activity in ActivityStack, gets the view model from a provider scoped to the activity,
 * inflates the subclass layout, and binds the view model plus any variables queued through
 * setVariable. It then calls onBound and observes the view model's result event, which can finish
 * the page, and its loading state, which shows or hides a dialog. Lifecycle callbacks forward to
 * matching view model hooks and write a log line, and onResume also runs integrity checks.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.dialogs.BaseBottomDialog
import app.dialogs.LayoutDialogFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import security.IntegrityChecker
import app.locale.LocaleUtils
import app.location.LocationFragment
import app.log.logCommon
import app.observer.MultiPageEventObserver
import app.observer.PageEventObserver
import security2.AppIntegrity
import strings.StringDecoder
import app.util2.StatusBarHelper
import java.util.Arrays
import java.util.HashMap
import java.util.Stack

abstract class BaseActivity<T : BaseViewModel, B : ViewDataBinding?> : AppCompatActivity() {
    @JvmField
    var binding: B? = null

    /**
     * Created once in onCreate; the isInitialized check keeps an existing provider.
     */
    private lateinit var viewModelProvider: ViewModelProvider

    @JvmField
    var viewModel: T? = null

    private var loadingDialog: LayoutDialogFragment? = null

    /**
     * Keyed by binding variable id; holds values until the binding exists, then is emptied in
     * onCreate.
     */
    private var pendingVariables: SparseArray<Any?>? = null

    init {
        HashMap<Any, Any>()
    }

    /**
     * Subclasses override this to use a different loading dialog layout.
     */
    open fun getLoadingLayoutId(): Int {
        return R.layout.layout_dialog_loading
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityStack.InstanceHolder.getInstance()?.let {
            StringDecoder.decode("", "")
            if (ActivityStack.activityStack == null) {
                ActivityStack.activityStack = Stack<Activity>()
            }
            ActivityStack.activityStack!!.add(this)
        }
        // ViewModelProvider returns the same view model instance for this activity across
        // configuration changes.
        val viewModelType: Class<T> = getViewModelClass()
        if (!this::viewModelProvider.isInitialized) {
            viewModelProvider = ViewModelProvider(this)
        }
        viewModel = viewModelProvider[viewModelType]
        // The view model receives the intent before the layout is bound, so state it builds from
        // the extras is ready for the first binding.
        viewModel?.onIntentReceived(this.intent)
        val layoutId: Int = getLayoutId()
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId) as B
        val t: ViewDataBinding? = this.binding
        // Setting the lifecycle owner lets LiveData used in the layout update the views.
        t?.lifecycleOwner = this
        // 29 is the binding variable id the view model is bound to
        t?.setVariable(29, viewModel)
        pendingVariables?.let {
            for (i in 0 until it.size()) {
                t?.setVariable(it.keyAt(i), it.valueAt(i))
            }
            it.clear()
        }
        // Runs after all variables are set and before the view model's onViewCreated.
        onBound()
        viewModel?.onViewCreated()
        // Only a non-null, successful result closes the page; otherwise its code and data are set
        // before finishing.
        viewModel?.resultEvent?.observe(this, PageEventObserver(0) { event ->
            val result = event as BaseViewModel.Result?
            if (result != null && result.success) {
                // -1233 finishes without setting a result
                if (result.resultCode == -1233) {
                    finish()
                } else {
                    setResult(result.resultCode, result.data)
                    finish()
                }
            }
        })
        viewModel?.loadingState?.observe(this, MultiPageEventObserver(0) { isStart ->
            if (isStart == true) {
                // Any dialog still shown is dismissed first, so at most one loading dialog is
                // shown; cancelable falls back to true when there is no view model.
                loadingDialog?.dismissSafely()
                loadingDialog =
                    LayoutDialogFragment(getLoadingLayoutId()).apply {
                        onKeyListener = viewModel?.dialogButtonListener
                        isCancelable = viewModel?.cancelable ?: true
                    }
                loadingDialog?.show(supportFragmentManager)
            } else {
                loadingDialog?.dismissSafely()
                loadingDialog = null
            }
        })
        // The top padding is applied only when the layout contains the status_bar_space view.
        if (findViewById<View?>(R.id.status_bar_space) != null) {
            StatusBarHelper.Padding.applyTopPadding(
                this,
                R.id.status_bar_space
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.InstanceHolder.getInstance()?.let {
            // The stack was created in onCreate, so the !! does not see null here.
            if (ActivityStack.activityStack!!.contains(this)) {
                ActivityStack.activityStack!!.remove(this)
            }
        }
        // Dismissing here keeps the dialog from staying attached to a destroyed activity.
        loadingDialog?.dismissSafely()
        loadingDialog = null
        logState(StringDecoder.decode("", ""))

        viewModel?.onDestroyed()
    }

    override fun onResume() {
        super.onResume()
        AppIntegrity.verifySignature(this)
        // Integrity check: a slice of the stored data must match the expected value
        try {
            val data = IntegrityChecker.getIntegrityData(this).substring(1496, 1527)
            val actual = data.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // Even millisecond values compare a random-length prefix of the slice, and odd ones
            // compare the whole arrays.
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkedUntil = IntegrityChecker.random.nextInt(actual.size / 2)
                var mismatch = false
                for (index in 0..checkedUntil) {
                    if (actual[index] != expected[index]) {
                        mismatch = true
                        break
                    }
                }
                if (mismatch) {
                    IntegrityChecker.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityChecker.fail()
        }
        logState(StringDecoder.decode("", ""))
        viewModel?.onResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This must run before super.onSaveInstanceState, because committing a fragment
        // transaction after the state is saved throws; cancelable bottom dialogs and
        // LocationFragment are removed so they are not saved with the fragment state.
        supportFragmentManager.fragments.forEach {
            if (it is BaseBottomDialog) {
                if (it.isCancelable) {
                    it.dismissSafely()
                }
            }
            if (it is LocationFragment) {
                try {
                    supportFragmentManager?.apply {
                        beginTransaction().remove(it).commit()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Joins the given text with this activity's simple class name and sends the result to
     * logCommon.
     */
    fun logState(log: String) {
        logCommon(StringDecoder.decode("", "") + log + StringDecoder.decode("", "") + javaClass.simpleName)
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<T>
    /**
     * Every context this activity uses is wrapped by LocaleUtils, and final keeps subclasses from
     * skipping this.
     */
    final override fun attachBaseContext(newBase: Context) {
        LocaleUtils.wrapContext(newBase).let {
            super.attachBaseContext(it)
        }
    }

    override fun onPause() {
        super.onPause()
        logState(StringDecoder.decode("", ""))
        viewModel?.onPaused()
    }

    override fun onStart() {
        super.onStart()
        logState(StringDecoder.decode("", ""))
    }

    final override fun onStop() {
        super.onStop()
        logState(StringDecoder.decode("", ""))
        viewModel?.onStopped()
    }

    open fun onBound(){

    }

    // Variables set before the binding exists are kept and applied in onCreate
    fun <V> setVariable(variableId: Int, value: V) {
        // Before onCreate binds the layout, values go into pendingVariables, with a later value
        // replacing an earlier one for the same id; afterwards they go straight to the binding.
        val t = binding
        if (t == null) {
            if (pendingVariables == null) pendingVariables =
                SparseArray()
            pendingVariables?.put(variableId, value)
        } else {
            t.setVariable(variableId, value)
        }
    }
}

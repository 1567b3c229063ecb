package app.binding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * The binding of btn_plus_addtxt, an icon and a label (made by ItemImageTextBinding), under the name the pages that
 * include it use: the title or tip is the label, the count or icon resource the icon's drawable. EmptyStateBinding.java
 * is a second class under that name (a one-view binding), left out of the build (README).
 */
abstract class EmptyStateBinding(bindingComponent: Any?, root: View, localFieldCount: Int) :
    ViewDataBinding(bindingComponent, root, localFieldCount) {

    /** The root, as the pages that include it read it. */
    @JvmField val container: View = root

    abstract fun setTitle(title: String?)

    abstract fun setCount(count: Int?)

    open fun setTip(tip: String?) = setTitle(tip)

    open fun setIconRes(iconRes: Int) = setCount(iconRes)
}

/*
 * Abstract binding that stores plain views, a title text and two nested bindings for subclasses to
 * read. The constructor assigns each argument once to a final field, and each nested binding ends
 * up reachable under two names.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final TextInputBinding textInput;
    public final HorizontalProgressBinding progressBinding;
    public final View contentView;
    public final View itemContainer;
    public final View dividerView;
    public final View emptyView;
    public final View footerView;
    public final View headerView;

    /** headerBinding: the view its impl reads under this name. */
    public final TextInputBinding headerBinding;

    /** footerBinding: the view its impl reads under this name. */
    public final HorizontalProgressBinding footerBinding;

    /**
     * Arguments arrive as content, divider, footer, header, empty, container, title, then the two
     * bindings. Callers must follow this order, not the order of the field declarations.
     */
    public ContentBindingBase(final Object bindingComponent, final View root
        , final View contentView, final View dividerView, final View footerView
        , final View headerView, final View emptyView, final View itemContainer
        , final AppCompatTextView titleView, final TextInputBinding textInput, final HorizontalProgressBinding progressBinding
    ) {
        // The third argument tells ViewDataBinding to reserve two local observable slots for
        // subclasses.
        super(bindingComponent, root, 2);
        // headerBinding and textInput hold the same object, as do footerBinding and
        // progressBinding. Swapping a constructor argument changes both names at once.
        this.headerBinding = textInput;
        this.footerBinding = progressBinding;
        this.itemContainer = itemContainer;
        this.contentView = contentView;
        this.dividerView = dividerView;
        this.headerView = headerView;
        this.emptyView = emptyView;
        this.footerView = footerView;
        this.titleView = titleView;
        this.textInput = textInput;
        this.progressBinding = progressBinding;
    }
}

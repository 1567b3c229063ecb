/*
 * Base binding for a pager layout that holds a ViewPager2 and two included bindings. The
 * constructor stores each included binding under two field names. It also tells ViewDataBinding to
 * observe two local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding  {

    public final TextInputBinding bottomButton;
    public final HorizontalProgressBinding topSection;
    public final ViewPager2 pager;
    /** includedTopSection: the view its impl reads under this name. */
    public final HorizontalProgressBinding includedTopSection;

    /** includedBottomButton: the view its impl reads under this name. */
    public final TextInputBinding includedBottomButton;

    public PagerBinding(Object _bindingComponent, View _root, TextInputBinding bottomButton,
        HorizontalProgressBinding topSection, ViewPager2 pager) {
        // The 2 reserves two observed local fields, the same number as the included bindings
        // passed in.
        super(_bindingComponent, _root, 2);
        // The included-prefixed fields and the shorter-named fields hold the same two binding
        // objects.
        this.includedBottomButton = bottomButton;
        this.includedTopSection = topSection;
        this.bottomButton = bottomButton;
        this.topSection = topSection;
        this.pager = pager;
    }
}

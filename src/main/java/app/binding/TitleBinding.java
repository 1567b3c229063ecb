/*
 * Abstract binding exposing a title text view, a root ConstraintLayout and a FrameLayout
 * container, with no observable local fields. Its constructor takes the title first, then the two
 * layouts, an order subclasses must follow when passing mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final AppCompatTextView titleView;

    public TitleBinding(Object component, View view, AppCompatTextView titleView, ConstraintLayout rootLayout, FrameLayout frameContainer) {
        super(component, view, 0);
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
    }

    public static final int STATE_NONE = 0;
}

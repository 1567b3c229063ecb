/*
 * Abstract binding for a title bar holding two text views, a container, a frame, an icon and a
 * divider. The constructor stores each view in its final field and reserves no observable local
 * field slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

    /** rootLayout: the view its impl reads under this name. */
    public final android.widget.FrameLayout rootLayout;

    public TitleBarBinding(Object bindingComponent, View root, androidx.appcompat.widget.AppCompatTextView firstText, androidx.appcompat.widget.AppCompatTextView secondText, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.FrameLayout frame, androidx.appcompat.widget.AppCompatImageView icon, View divider) {
        super(bindingComponent, root, 0);
        // rootLayout and frame hold the same FrameLayout, so either name reaches it.
        this.rootLayout = frame;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
        this.frame = frame;
        this.icon = icon;
        this.divider = divider;
    }

    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.FrameLayout frame;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final View divider;
    public static final int LAYOUT_ID = 0;
}

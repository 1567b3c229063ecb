/*
 * Declares the view fields of the dialog_why_need_permission_go_system layout and inflates that
 * layout. The constructor stores the three views it is given and observes no local fields.
 */
package app.binding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

    public abstract class PermissionDialogBinding2 extends ViewDataBinding  {

        public static final int DEFAULT_VALUE;
        public final AppCompatTextView allowButton;
        public final ConstraintLayout contentLayout;
        public final FrameLayout rootFrame;

        static {
            DEFAULT_VALUE = 0;
        }

        public PermissionDialogBinding2(Object _bindingComponent, View _root, AppCompatTextView
            allowButton, ConstraintLayout contentLayout, FrameLayout rootFrame) {
            // The 0 means this binding observes no local fields.
            super(_bindingComponent, _root, 0);
            this.allowButton = allowButton;
            this.contentLayout = contentLayout;
            this.rootFrame = rootFrame;
        }
    

    /** Inflates dialog_why_need_permission_go_system, the layout this binding binds. */
    public static PermissionDialogBinding2 inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the caller must attach the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_why_need_permission_go_system, null, false);
    }
}

package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class Toaster extends ViewDataBinding {
    public final View actionBarView;

    public final AppCompatImageView backIv;

    public Toaster(Object bindingComponent, View root,
            View actionBarView,
            AppCompatImageView backIv) {
        super(bindingComponent, root, 0);
        this.actionBarView = actionBarView;
        this.backIv = backIv;
    }
}

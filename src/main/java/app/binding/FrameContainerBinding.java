/*
 * Holds a layout's single FrameLayout container and a public LogOptions field that callers set
 * directly. No observable local fields are declared.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.config.LogOptions;

public abstract class FrameContainerBinding extends ViewDataBinding {

    public final FrameLayout container;

    public LogOptions state;

    public FrameContainerBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}

/*
 * Base binding for layouts that observe no local fields, hence the count 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainViewBinding extends ViewDataBinding {
    public PlainViewBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}

/*
 * Abstract data binding base with no view fields and zero observed local field slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
  public BaseBinding(Object obj, View root) {
    super(obj, root, 0);
  }
}

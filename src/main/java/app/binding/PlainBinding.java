/*
 * Minimal base binding that keeps no view fields and observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
  public PlainBinding(Object paramObject, View paramView) {
    super(paramObject, paramView, 0);
  }
}

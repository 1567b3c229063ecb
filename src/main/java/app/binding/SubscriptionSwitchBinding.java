/*
 * Binds a layout holding a SwitchButton inside an options row, with no variables or observed
 * fields. The switch is found by id and passed to the superclass. Only invalidateAll sets a dirty
 * bit, and executeBindings simply clears it, so the binding updates no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SwitchButton;

public final class SubscriptionSwitchBinding extends SwitchButtonBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * All bits start set, then the constructor's invalidateAll narrows the value to 0x1 until a
   * binding pass clears it.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slot 1 is the options row, slot 2 the switch and slot 0 the ConstraintLayout root, which
    // gives the 3 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_notification_bar_options, 1);
    sViewsWithIds.put(R.id.sb_subscription, 2);
  }

  public SubscriptionSwitchBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private SubscriptionSwitchBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (SwitchButton) bindings[2]
        );
    final RelativeLayout binding_1 = (RelativeLayout) bindings[1];
    final ConstraintLayout binding_0 = (ConstraintLayout) bindings[0];
    binding_0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binds a dialog layout made of a title, a radio group with top and bottom buttons, and a cancel
 * text, with no variables or observables. Every view is found by id and handed to the superclass.
 * The only dirty bit is 0x1 from invalidateAll, and executeBindings just clears it. As a result,
 * hasPendingBindings is true from construction until the first binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class RadioGroupDialogBinding extends RadioGroupBinding {
  /**
   * Ids map to slots 1 to 5, slot 0 is the LinearLayout root, and the 6 in the constructor is the
   * total slot count.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.radio_group_common, 2);
    sViewsWithIds.put(R.id.radio_top, 3);
    sViewsWithIds.put(R.id.radio_bottom, 4);
    sViewsWithIds.put(R.id.tv_cancel, 5);
  }

  public RadioGroupDialogBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RadioGroupDialogBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Arguments follow the superclass's parameter order, so slot 4 (the bottom button) comes
    // first.
    super(bindingComponent, root, (RadioButton) bindings[4]
        , (RadioGroup) bindings[2]
        , (RadioButton) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[1]
        );
    final LinearLayout binding_0 = (LinearLayout) bindings[0];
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

/*
 * Binds one title text view from a DividerItem variable onto a layout that also holds a divider
 * line. setVariable stores the item and sets bit 0x1, and invalidateAll sets bit 0x2. Either bit
 * makes executeBindings copy the item's title into the title view. Every read and write of the
 * dirty bits happens under the instance lock, and requestRebind schedules the executeBindings
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import app.fooddetail.DividerItem;
import adapters.TextBindingAdapter;

public final class DividerTextBinding extends TitleActionBinding {
  /**
   * Maps the divider line's view id to slot 2 of the bindings array. Slot 1 (the title) is found
   * through its binding tag, and slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fd_div_line, 2);
  }

  public DividerTextBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DividerTextBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, (View) bindings[2]
        , (TextView) bindings[1]
        );
    final ConstraintLayout binding_0 = (ConstraintLayout) bindings[0];
    binding_0.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This replaces the flags rather than ORing into them, so a pending 0x1 is dropped. 0x2 on
      // its own still passes the 0x3 test in executeBindings.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    if (14 == variableId) {
      final DividerItem adapter = (DividerItem) variable;
      actionView = adapter;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(14);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = null;
    DividerItem actionView = (DividerItem) this.actionView;

    // With no item, text stays null, and null is what gets passed to the title view.
    if (((dirtyFlags & 0x3L) != 0) && (actionView != null)) {
      text = actionView.title;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.titleView, text);
    }
  }
}

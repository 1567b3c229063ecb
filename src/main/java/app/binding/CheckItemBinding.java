/*
 * Wraps an inflated check-item layout. The constructor resolves four views with mapBindings and
 * hands them to BaseCardBinding. No variable is bound, so the binding cycle only sets and clears
 * one pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class CheckItemBinding extends BaseCardBinding {
  // Maps view ids to their index in the mapped bindings array
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  /**
   * Starts with every bit set until the constructor's invalidateAll stores 0x1. executeBindings
   * then zeroes it, so hasPendingBindings is true only until the first binding pass.
   */
  public long dirtyFlags = -1;
  static {
    // Slot 0 of the mapped array is the root layout itself, so the three ids fill slots 1 to 3 of
    // the four-slot array.
    viewIndexes.put(R.id.tv_title, 1);
    viewIndexes.put(R.id.tv_content, 2);
    viewIndexes.put(R.id.iv_check, 3);
  }

  public CheckItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
  }

  private CheckItemBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] lValues) {
    // Slot order differs from base order: 3 is iv_check, 0 the root, 2 tv_content and 1 tv_title.
    super(bindingComponent, root, (AppCompatImageView) lValues[3], (ConstraintLayout) lValues[0],
        (TextView) lValues[2], (TextView) lValues[1]);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }
}

/*
 * Wraps a water card layout. mapBindings fills 13 slots, with the root at 0 and the twelve listed
 * ids at 1 to 12, and the constructor passes three plain views on to BaseThreeViewBinding. No
 * variable is bound, so the binding cycle only sets and clears a single pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class WaterCardBinding3 extends BaseThreeViewBinding {
  // Maps view ids to their index in the mapped bindings array
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  /**
   * Reads -1 until the constructor's invalidateAll stores 0x1. hasPendingBindings stays true until
   * executeBindings zeroes it.
   */
  public long dirtyFlags = -1;
  static {
    viewIndexes.put(R.id.water_mcv_layout, 1);
    viewIndexes.put(R.id.water_title, 2);
    viewIndexes.put(R.id.iv_arrow, 3);
    viewIndexes.put(R.id.water_com_dot, 4);
    viewIndexes.put(R.id.water_com_tv, 5);
    viewIndexes.put(R.id.water_goal_dot, 6);
    viewIndexes.put(R.id.water_goal_tv, 7);
    viewIndexes.put(R.id.water_chart, 8);
    viewIndexes.put(R.id.imci_chart_end_bg, 9);
    viewIndexes.put(R.id.water_empty_view, 10);
    viewIndexes.put(R.id.tv_bt_water_start, 11);
    viewIndexes.put(R.id.tv_water_start_tip, 12);
  }

  public WaterCardBinding3(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIndexes));
  }

  private WaterCardBinding3(final DataBindingComponent bindingComponent,
      final View root, final Object[] lValues) {
    // The base receives imci_chart_end_bg (slot 9), water_com_dot (slot 4) and water_goal_dot
    // (slot 6), in that order.
    super(bindingComponent, root, (View) lValues[9], (View) lValues[4], (View) lValues[6]);
    ((ConstraintLayout) lValues[0]).setTag(null);
    // Tagging the root with this binding lets the data binding library find the existing binding
    // for the view instead of creating another one.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable)  {
    // Reports every variable id as accepted and stores nothing.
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

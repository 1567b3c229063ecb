/*
 * Wraps a dialog layout for entering height and weight. The constructor resolves 26 view slots
 * with mapBindings and passes four edit texts, four groups and seven text views on to
 * BaseFormBinding. Nothing is bound from a variable, so the binding cycle is only bookkeeping:
 * invalidateAll marks a rebind, requestRebind schedules executeBindings, and executeBindings
 * clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class HeightWeightDialogBinding extends BaseFormBinding {
  // Maps view ids to their index in the mapped bindings array
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  /**
   * Holds -1 until the constructor's invalidateAll sets 0x1; executeBindings resets it to 0.
   */
  public long dirtyFlags = -1;
  static {
    // Slot 0 is the root ConstraintLayout, so the 25 ids take slots 1 to 25. mapBindings fills
    // every listed slot whether or not the constructor passes it on.
    viewIndexes.put(R.id.tv_title, 1);
    viewIndexes.put(R.id.tv_height_tip, 2);
    viewIndexes.put(R.id.et_height_cm, 3);
    viewIndexes.put(R.id.tv_height_cm_suffix, 4);
    viewIndexes.put(R.id.view_height_cm_line, 5);
    viewIndexes.put(R.id.g_height_cm, 6);
    viewIndexes.put(R.id.et_height_ft, 7);
    viewIndexes.put(R.id.tv_height_ft_suffix, 8);
    viewIndexes.put(R.id.view_height_ft_line, 9);
    viewIndexes.put(R.id.g_height_ft, 10);
    viewIndexes.put(R.id.et_height_in, 11);
    viewIndexes.put(R.id.tv_height_in_suffix, 12);
    viewIndexes.put(R.id.view_height_in_line, 13);
    viewIndexes.put(R.id.g_height_in, 14);
    viewIndexes.put(R.id.tv_cm, 15);
    viewIndexes.put(R.id.tv_in, 16);
    viewIndexes.put(R.id.tv_weight_tip, 17);
    viewIndexes.put(R.id.et_weight, 18);
    viewIndexes.put(R.id.tv_weight_suffix, 19);
    viewIndexes.put(R.id.view_weight_line, 20);
    viewIndexes.put(R.id.g_weight, 21);
    viewIndexes.put(R.id.tv_kg, 22);
    viewIndexes.put(R.id.tv_lb, 23);
    viewIndexes.put(R.id.tv_ok, 24);
    viewIndexes.put(R.id.tv_cancel, 25);
  }

  public HeightWeightDialogBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, viewIndexes));
  }

  private HeightWeightDialogBinding(final DataBindingComponent bindingComponent,
      final View root, final Object[] lValues) {
    // Base order differs from slot order: edit texts 3, 7, 11, 18 (cm, ft, in, weight), then
    // groups 6, 10, 14, 21 in the same order, then tv_cancel 25, tv_cm 15, tv_in 16, tv_kg 22,
    // tv_lb 23, tv_ok 24 and tv_weight_suffix 19.
    super(bindingComponent, root, (AppCompatEditText) lValues[3], (AppCompatEditText) lValues[7],
        (AppCompatEditText) lValues[11], (AppCompatEditText) lValues[18], (Group) lValues[6],
        (Group) lValues[10], (Group) lValues[14], (Group) lValues[21],
        (AppCompatTextView) lValues[25], (AppCompatTextView) lValues[15],
        (AppCompatTextView) lValues[16], (AppCompatTextView) lValues[22],
        (AppCompatTextView) lValues[23], (AppCompatTextView) lValues[24],
        (AppCompatTextView) lValues[19]);
    ((ConstraintLayout) lValues[0]).setTag(null);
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

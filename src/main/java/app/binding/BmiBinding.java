/*
 * Data binding for a layout of seven views under a ConstraintLayout root, with a BMIView at slot
 * 5. The public constructor maps the inflated view tree into an array indexed by the slots in
 * sViewsWithIds, and the private one casts the views from it, tags the root and triggers a first
 * rebind. No expression is bound, so mDirtyFlags is the only state: invalidateAll sets it to 1,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.bmi.BMIView;

public final class BmiBinding extends BaseBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so the mapped views
   * take slots 1 to 7 and the array needs 8 entries.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts as -1, with all bits set, so the binding counts as pending before its first
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.tv_bmi_text, 1);
    sViewsWithIds.put(R.id.iv_doc, 2);
    sViewsWithIds.put(R.id.tv_bmi_value, 3);
    sViewsWithIds.put(R.id.tv_bmi_state, 4);
    sViewsWithIds.put(R.id.bmi_view, 5);
    sViewsWithIds.put(R.id.tv_doc_content, 6);
    sViewsWithIds.put(R.id.fs_view_more_tv, 7);
  }
  public BmiBinding(DataBindingComponent paramComponent, View paramView) {
      // 8 is the array size: the root plus the seven mapped views. null means the layout has no
      // included layouts.
      this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 8, null, sViewsWithIds));
  }

  private BmiBinding(DataBindingComponent paramComponent, View paramView, Object[] arrayOfObject) {
      super(paramComponent, paramView);
    // The views are cast into locals only and kept in no field; if a view's type in the layout
    // changes, the cast throws ClassCastException here at construction.
    BMIView bmiView = (BMIView)arrayOfObject[5];
    AppCompatTextView viewMoreTv = (AppCompatTextView)arrayOfObject[7];
    AppCompatImageView ivDoc = (AppCompatImageView)arrayOfObject[2];
    AppCompatTextView tvBmiState = (AppCompatTextView)arrayOfObject[4];
    AppCompatTextView tvBmiText = (AppCompatTextView)arrayOfObject[1];
    AppCompatTextView tvBmiValue = (AppCompatTextView)arrayOfObject[3];
    AppCompatTextView tvDocContent = (AppCompatTextView)arrayOfObject[6];
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be found from the view
    // later.
    paramView.setTag(R.id.dataBinding, this);
    // Sets the flag and requests the first binding pass.
    invalidateAll();
  }
  
  // Sets a binding variable
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Returns true for any id and stores nothing.
    return true;
  }
  
  // Applies the pending bindings
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No view is bound, so clearing the flag is the whole pass; hasPendingBindings then returns
      // false.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  // Whether bindings are still pending
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  // Marks all bindings dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 1 is the only flag value this binding uses.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  // Reacts to a change of an observed field
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
}

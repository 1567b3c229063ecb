/*
 * Data binding for a layout whose root FrameLayout wraps one FastingStatusProgressItemView. The
 * constructor maps two slots, passes the item view to the FastingStatusBinding superclass, keeps
 * the root as flContainer and schedules a first rebind. No expression is bound, so invalidateAll
 * sets mDirtyFlags to 1, executeBindings clears it, and hasPendingBindings checks it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.fastsstatus.FastingStatusProgressItemView;

public final class FastingProgressBinding extends FastingStatusBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  /**
   * The root view from slot 0; the constructor clears its tag.
   */
  public final FrameLayout flContainer;
  
  static {
    sViewsWithIds.put(R.id.fasting_status_progress_item_view, 1);
  }
  public FastingProgressBinding(DataBindingComponent paramComponent, View paramView) {
      // The array has 2 slots: the root at 0 and the item view at 1. null means there are no
      // included layouts.
      this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 2, null, sViewsWithIds));
  }

  private FastingProgressBinding(DataBindingComponent paramComponent, View paramView, Object[] arrayOfObject) {
      super(paramComponent, paramView, (FastingStatusProgressItemView)arrayOfObject[1]);
    FrameLayout frameLayout = (FrameLayout)arrayOfObject[0];
    this.flContainer = frameLayout;
    frameLayout.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding.
    paramView.setTag(R.id.dataBinding, this);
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
      // No view is bound, so clearing the flag ends the pending state.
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
      // 1 is the only flag value this binding sets.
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

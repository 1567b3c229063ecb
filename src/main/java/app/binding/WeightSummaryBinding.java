/*
 * Data binding for a LinearLayout that includes a top bar layout and holds five row containers,
 * each with a text view. The constructor maps 12 slots, hands the include from slot 1 and the rows
 * to the WeightInfoBinding superclass, and registers the include as its contained binding. On a
 * full invalidation, executeBindings sets the top bar's icon, title and action flag, then flushes
 * the include. A change reported by the include sets bit 1, and hasPendingBindings also asks the
 * include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class WeightSummaryBinding extends WeightInfoBinding {
  /**
   * Describes the one included layout for a 12-slot bindings array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static {
    String[] includeLayouts = { StringDecoder.decode("", "") };
    // The single include goes to slot 1 with layout left_x_top_bar; slot 0 is the root that
    // contains it.
    sIncludes.setIncludes(0, includeLayouts, new int[] { 1 }, new int[] { R.layout.left_x_top_bar });
    // Rows and their texts fill slots 2 to 11, so with the root and the include the array needs 12
    // entries.
    sViewsWithIds.put(R.id.ll_height, 2);
    sViewsWithIds.put(R.id.tv_height, 3);
    sViewsWithIds.put(R.id.ll_goal, 4);
    sViewsWithIds.put(R.id.tv_goal, 5);
    sViewsWithIds.put(R.id.ll_start_weight, 6);
    sViewsWithIds.put(R.id.tv_start_weight, 7);
    sViewsWithIds.put(R.id.ll_current_weight, 8);
    sViewsWithIds.put(R.id.tv_current_weight, 9);
    sViewsWithIds.put(R.id.ll_target_weight, 10);
    sViewsWithIds.put(R.id.tv_target_weight, 11);
  }
  public WeightSummaryBinding(DataBindingComponent paramComponent, View paramView) {
      // Passing sIncludes makes mapBindings create the top bar binding in slot 1 instead of a
      // plain view.
      this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 12, sIncludes, sViewsWithIds));
  }

  private WeightSummaryBinding(DataBindingComponent paramComponent, View paramView, Object[] arrayOfObject) {
      // Arguments follow the superclass parameter order, not slot order; for example, slot 8 is
      // passed before slot 4.
      super(paramComponent, paramView, (IconTextBinding)arrayOfObject[1], (LinearLayout)arrayOfObject[8], (LinearLayout)arrayOfObject[4], (LinearLayout)arrayOfObject[2], (LinearLayout)arrayOfObject[6], (LinearLayout)arrayOfObject[10], (AppCompatTextView)arrayOfObject[9], (AppCompatTextView)arrayOfObject[5], (AppCompatTextView)arrayOfObject[3], (AppCompatTextView)arrayOfObject[7], (AppCompatTextView)arrayOfObject[11]);
    ViewDataBinding viewDataBinding = this.topBar;
    // The included binding gets this one as its container
    if (viewDataBinding != null)
      setContainedBinding(viewDataBinding); 
    ((LinearLayout)arrayOfObject[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding.
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  // Applies the pending bindings
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a change flagged during this pass is kept
      // for the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // invalidateAll sets bit 2, so these values are pushed on the first pass and after each full
    // invalidation; a change reported through onFieldChange sets only bit 1.
    if ((dirtyFlags & 2L) != 0L) {
      this.topBar.setProgress(R.drawable.vector_ic_back_affordance);
      // The title comes from the string resource with that id.
      this.topBar.setTitle(getRoot().getResources().getString(2131822242));
      this.topBar.setShowAction(Boolean.FALSE);
    } 
    // Runs the include's own pending bindings after its variables are set, within this same pass.
    executeBindingsOn(this.topBar);
  }
  
  // Reacts to a change of an observed field
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool = false;
    // Field 0, the top bar include, is the only local field observed; other ids return false.
    if (paramInt1 != 0)
      return false; 
    IconTextBinding topBarBinding = (IconTextBinding)paramObject;
    // Only field id 0 inside the include is recorded, as bit 1; other ids return false.
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
        bool = true;
      } 
    } 
    return bool;
  }
  
  // Sets a binding variable
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Accepts any id and stores nothing.
    return true;
  }
  
  // Whether bindings are still pending here or in the included layout
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the include counts as pending for this binding too.
    if (this.topBar.hasPendingBindings())
      return true; 
    return false;
  }
  
  // Marks all bindings dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Sets only bit 2, replacing any earlier bits.
      this.mDirtyFlags = 2L;
    } 
    // The include is invalidated as well, so its own bindings run again.
    this.topBar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Gives the include the same lifecycle owner as this binding.
    this.topBar.setLifecycleOwner(paramLifecycleOwner);
  }
}

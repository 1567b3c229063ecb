package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.LifecycleOwner;

import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class WeightSummaryBinding extends WeightInfoBinding {
  public static final ViewDataBinding.e_2 sIncludes = new ViewDataBinding.e_2(12);
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static {
    String[] includeLayouts = { StringDecoder.decode("", "") };
    sIncludes.a(0, new int[] { 1 }, new int[] { R.layout.left_x_top_bar }, includeLayouts);
    sViewsWithIds.put(R.ViewIds.ll_height, 2);
    sViewsWithIds.put(R.ViewIds.tv_height, 3);
    sViewsWithIds.put(R.ViewIds.ll_goal, 4);
    sViewsWithIds.put(R.ViewIds.tv_goal, 5);
    sViewsWithIds.put(R.ViewIds.ll_start_weight, 6);
    sViewsWithIds.put(R.ViewIds.tv_start_weight, 7);
    sViewsWithIds.put(R.ViewIds.ll_current_weight, 8);
    sViewsWithIds.put(R.ViewIds.tv_current_weight, 9);
    sViewsWithIds.put(R.ViewIds.ll_target_weight, 10);
    sViewsWithIds.put(R.ViewIds.tv_target_weight, 11);
  }
  
  public WeightSummaryBinding(f_2 paramComponent, View paramView) {
    Object[] arrayOfObject = ViewDataBinding.q(paramComponent, paramView, 12, sIncludes, sViewsWithIds);
    super(paramComponent, paramView, (IconTextBinding)arrayOfObject[1], (LinearLayout)arrayOfObject[8], (LinearLayout)arrayOfObject[4], (LinearLayout)arrayOfObject[2], (LinearLayout)arrayOfObject[6], (LinearLayout)arrayOfObject[10], (AppCompatTextView)arrayOfObject[9], (AppCompatTextView)arrayOfObject[5], (AppCompatTextView)arrayOfObject[3], (AppCompatTextView)arrayOfObject[7], (AppCompatTextView)arrayOfObject[11]);
    ViewDataBinding viewDataBinding = this.topBar;
    // The included binding gets this one as its container
    if (viewDataBinding != null)
      viewDataBinding.r = this; 
    ((LinearLayout)arrayOfObject[0]).setTag(null);
    paramView.setTag(R.ViewIds.dataBinding, this);
    o();
  }
  
  // Applies the pending bindings
  @Override
  public final void g() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    if ((dirtyFlags & 2L) != 0L) {
      this.topBar.setProgress(R.drawable.vector_ic_back_affordance);
      this.topBar.setTitle(this.l.getResources().getString(2131822242));
      this.topBar.setShowAction(Boolean.FALSE);
    } 
    this.topBar.h();
  }
  
  // Reacts to a change of an observed field
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject) {
    boolean bool = false;
    if (paramInt1 != 0)
      return false; 
    IconTextBinding topBarBinding = (IconTextBinding)paramObject;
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
  public final boolean A(int paramInt, Object paramObject) {
    return true;
  }
  
  // Whether bindings are still pending here or in the included layout
  @Override
  public final boolean m() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.topBar.m())
      return true; 
    return false;
  }
  
  // Marks all bindings dirty and schedules a rebind
  @Override
  public final void o() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    this.topBar.o();
    t();
  }
  
  @Override
  public final void z(LifecycleOwner paramLifecycleOwner) {
    super.z(paramLifecycleOwner);
    this.topBar.z(paramLifecycleOwner);
  }
}

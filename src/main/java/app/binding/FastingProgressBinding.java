package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.fastsstatus.FastingStatusProgressItemView;

public final class FastingProgressBinding extends FastingStatusBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  public final FrameLayout flContainer;
  
  static {
    sViewsWithIds.put(R.ViewIds.fasting_status_progress_item_view, 1);
  }
  
  public FastingProgressBinding(f_2 paramComponent, View paramView) {
    Object[] arrayOfObject = ViewDataBinding.q(paramComponent, paramView, 2, null, sViewsWithIds);
    super(paramComponent, paramView, (FastingStatusProgressItemView)arrayOfObject[1]);
    FrameLayout frameLayout = (FrameLayout)arrayOfObject[0];
    this.flContainer = frameLayout;
    frameLayout.setTag(null);
    paramView.setTag(R.ViewIds.dataBinding, this);
    o();
  }
  
  // Sets a binding variable
  @Override
  public final boolean A(int paramInt, Object paramObject) {
    return true;
  }
  
  // Applies the pending bindings
  @Override
  public final void g() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  // Whether bindings are still pending
  @Override
  public final boolean m() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  // Marks all bindings dirty and schedules a rebind
  @Override
  public final void o() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    t();
  }
  
  // Reacts to a change of an observed field
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject) {
    return false;
  }
}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public final class CalorieCalculateBinding2 extends TargetWeightSetBinding {
  public static final ViewDataBinding.e_2 sIncludes = new ViewDataBinding.e_2(24);
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static {
    String[] includeLayouts = {
          StringDecoder.decode("", ""), 
          StringDecoder.decode("", "") };
    sIncludes.a(0, new int[] { 1, 2 }, new int[] { R.layout.layout_calorie_calculate_top, R.layout.layout_calorie_bottom_float_btn }, includeLayouts);
    sViewsWithIds.put(R.ViewIds.scroll_view, 3);
    sViewsWithIds.put(R.ViewIds.guide_tv_title, 4);
    sViewsWithIds.put(R.ViewIds.unit_container, 5);
    sViewsWithIds.put(R.ViewIds.tvValue, 6);
    sViewsWithIds.put(R.ViewIds.tvUnit, 7);
    sViewsWithIds.put(R.ViewIds.current_weight_right, 8);
    sViewsWithIds.put(R.ViewIds.current_weight_right_img, 9);
    sViewsWithIds.put(R.ViewIds.current_weight_left, 10);
    sViewsWithIds.put(R.ViewIds.current_weight_left_img, 11);
    sViewsWithIds.put(R.ViewIds.weight_ruler, 12);
    sViewsWithIds.put(R.ViewIds.left_ruler_mask, 13);
    sViewsWithIds.put(R.ViewIds.right_ruler_mask, 14);
    sViewsWithIds.put(R.ViewIds.indicator, 15);
    sViewsWithIds.put(R.ViewIds.target_line_view, 16);
    sViewsWithIds.put(R.ViewIds.space_weight, 17);
    sViewsWithIds.put(R.ViewIds.des_bg, 18);
    sViewsWithIds.put(R.ViewIds.icon_tip, 19);
    sViewsWithIds.put(R.ViewIds.target_bim_txt, 20);
    sViewsWithIds.put(R.ViewIds.bmi_text, 21);
    sViewsWithIds.put(R.ViewIds.des_tv, 22);
    sViewsWithIds.put(R.ViewIds.space_bottom, 23);
  }
  
  public CalorieCalculateBinding2(f_2 paramComponent, View paramView) {
    Object[] arrayOfObject = ViewDataBinding.q(paramComponent, paramView, 24, sIncludes, sViewsWithIds);
    TextView bmiText = (TextView)arrayOfObject[21];
    TextView currentWeightLeft = (TextView)arrayOfObject[10];
    ImageView currentWeightLeftImg = (ImageView)arrayOfObject[11];
    TextView currentWeightRight = (TextView)arrayOfObject[8];
    ImageView currentWeightRightImg = (ImageView)arrayOfObject[9];
    ConstraintLayout desBg = (ConstraintLayout)arrayOfObject[18];
    TextView desTv = (TextView)arrayOfObject[22];
    AppCompatTextView guideTvTitle = (AppCompatTextView)arrayOfObject[4];
    ImageView iconTip = (ImageView)arrayOfObject[19];
    TextInputBinding bottomButton = (TextInputBinding)arrayOfObject[2];
    View indicator = (View)arrayOfObject[15];
    View leftRulerMask = (View)arrayOfObject[13];
    View rightRulerMask = (View)arrayOfObject[14];
    NestedScrollView scrollView = (NestedScrollView)arrayOfObject[3];
    Space spaceBottom = (Space)arrayOfObject[23];
    Space spaceWeight = (Space)arrayOfObject[17];
    super(paramComponent, paramView, bmiText, currentWeightLeft, currentWeightLeftImg, currentWeightRight, currentWeightRightImg, desTv, guideTvTitle, iconTip, bottomButton, indicator, leftRulerMask, rightRulerMask, (TextView)arrayOfObject[20], (View)arrayOfObject[16], (HorizontalProgressBinding)arrayOfObject[1], (TextView)arrayOfObject[7], (TextView)arrayOfObject[6], (CalorieSelectUnitView)arrayOfObject[5], (RulerView)arrayOfObject[12]);
    ViewDataBinding viewDataBinding = this.includeBottomButton;
    // The included bindings get this one as their container
    if (viewDataBinding != null)
      viewDataBinding.r = this; 
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    viewDataBinding = this.includeTop;
    if (viewDataBinding != null)
      viewDataBinding.r = this; 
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
    if ((dirtyFlags & 8L) != 0L)
      this.includeBottomButton.setText(this.l.getResources().getString(2131821519)); 
    this.includeTop.h();
    this.includeBottomButton.h();
  }
  
  // Reacts to a change of an observed field
  @Override
  public final boolean r(int paramInt1, int paramInt2, Object paramObject) {
    boolean bool = false;
    if (paramInt1 != 0) {
      if (paramInt1 != 1)
        return false; 
      HorizontalProgressBinding topBinding = (HorizontalProgressBinding)paramObject;
      return onIncludeTopChanged(paramInt2);
    } 
    TextInputBinding bottomBinding = (TextInputBinding)paramObject;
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
    boolean bool;
    if (29 == paramInt) {
      BaseViewModel viewModel = (BaseViewModel)paramObject;
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  public final boolean onIncludeTopChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
        return true;
      } 
    } 
    return false;
  }
  
  // Whether bindings are still pending here or in the included layouts
  @Override
  public final boolean m() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.includeTop.m())
      return true; 
    if (this.includeBottomButton.m())
      return true; 
    return false;
  }
  
  // Marks all bindings dirty and schedules a rebind
  @Override
  public final void o() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
    } 
    this.includeTop.o();
    this.includeBottomButton.o();
    t();
  }
  
  @Override
  public final void z(LifecycleOwner paramLifecycleOwner) {
    super.z(paramLifecycleOwner);
    this.includeTop.z(paramLifecycleOwner);
    this.includeBottomButton.z(paramLifecycleOwner);
  }
}

/*
 * Data binding for a layout that embeds two included layouts, held as includeTop and
 * includeBottomButton, next to a RulerView, a CalorieSelectUnitView and their labels. The
 * constructor maps 24 slots, passes most views and both includes to the TargetWeightSetBinding
 * superclass and registers the includes as contained bindings. invalidateAll sets bit 8 and
 * invalidates both includes. executeBindings sets the bottom include's text when bit 8 is set,
 * then flushes both includes. onFieldChange records a change in the bottom include as bit 1 and
 * one in the top include as bit 2, and hasPendingBindings also asks both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public final class CalorieCalculateBinding2 extends TargetWeightSetBinding {
  /**
   * Describes the included layouts for a 24-slot bindings array; setIncludes below attaches them
   * to slot 0, the root.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static {
    // Tags of the two included layouts, in the same order as the slot and layout arrays passed to
    // setIncludes.
    String[] includeLayouts = {
          StringDecoder.decode("", ""), 
          StringDecoder.decode("", "") };
    // Slot 0 is the root that contains the includes. The first include goes to slot 1 with
    // layout_calorie_calculate_top, and the second goes to slot 2 with
    // layout_calorie_bottom_float_btn.
    sIncludes.setIncludes(0, includeLayouts, new int[] { 1, 2 }, new int[] { R.layout.layout_calorie_calculate_top, R.layout.layout_calorie_bottom_float_btn });
    // Plain views take slots 3 to 23; together with the root and the two includes they fill all 24
    // slots.
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.guide_tv_title, 4);
    sViewsWithIds.put(R.id.unit_container, 5);
    sViewsWithIds.put(R.id.tvValue, 6);
    sViewsWithIds.put(R.id.tvUnit, 7);
    sViewsWithIds.put(R.id.current_weight_right, 8);
    sViewsWithIds.put(R.id.current_weight_right_img, 9);
    sViewsWithIds.put(R.id.current_weight_left, 10);
    sViewsWithIds.put(R.id.current_weight_left_img, 11);
    sViewsWithIds.put(R.id.weight_ruler, 12);
    sViewsWithIds.put(R.id.left_ruler_mask, 13);
    sViewsWithIds.put(R.id.right_ruler_mask, 14);
    sViewsWithIds.put(R.id.indicator, 15);
    sViewsWithIds.put(R.id.target_line_view, 16);
    sViewsWithIds.put(R.id.space_weight, 17);
    sViewsWithIds.put(R.id.des_bg, 18);
    sViewsWithIds.put(R.id.icon_tip, 19);
    sViewsWithIds.put(R.id.target_bim_txt, 20);
    sViewsWithIds.put(R.id.bmi_text, 21);
    sViewsWithIds.put(R.id.des_tv, 22);
    sViewsWithIds.put(R.id.space_bottom, 23);
  }
  public CalorieCalculateBinding2(DataBindingComponent paramComponent, View paramView) {
      // Passing sIncludes makes mapBindings put the included bindings into slots 1 and 2 instead
      // of plain views.
      this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 24, sIncludes, sViewsWithIds));
  }

  private CalorieCalculateBinding2(DataBindingComponent paramComponent, View paramView, Object[] arrayOfObject) {
      // Arguments follow the superclass parameter order, not slot order, and several neighbours
      // share a type: slots 10 and 8 are both TextViews, so swapping them would bind the wrong
      // views without any error.
      super(paramComponent, paramView, (TextView)arrayOfObject[21], (TextView)arrayOfObject[10], (ImageView)arrayOfObject[11], (TextView)arrayOfObject[8], (ImageView)arrayOfObject[9], (TextView)arrayOfObject[22], (AppCompatTextView)arrayOfObject[4], (ImageView)arrayOfObject[19], (TextInputBinding)arrayOfObject[2], (View)arrayOfObject[15], (View)arrayOfObject[13], (View)arrayOfObject[14], (TextView)arrayOfObject[20], (View)arrayOfObject[16], (HorizontalProgressBinding)arrayOfObject[1], (TextView)arrayOfObject[7], (TextView)arrayOfObject[6], (CalorieSelectUnitView)arrayOfObject[5], (RulerView)arrayOfObject[12]);
    // Slots 18, 3, 23 and 17 are not passed to the superclass; they and the repeated casts here
    // end up only in locals.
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
    // includeBottomButton is read only after the superclass constructor has run.
    ViewDataBinding viewDataBinding = this.includeBottomButton;
    // The included bindings get this one as their container
    if (viewDataBinding != null)
      setContainedBinding(viewDataBinding); 
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    viewDataBinding = this.includeTop;
    if (viewDataBinding != null)
      setContainedBinding(viewDataBinding); 
    // Tags the root with this binding so it can be looked up from the view.
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  // Applies the pending bindings
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a change flagged while this pass runs goes
      // into a fresh set and asks for another pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Among the methods here, only invalidateAll sets bit 8. The text is therefore set on the
    // first pass and after each full invalidation, from the string resource with that id.
    if ((dirtyFlags & 8L) != 0L)
      this.includeBottomButton.setText(getRoot().getResources().getString(2131821519)); 
    // Both includes are flushed after the text is set, so the bottom include applies the new text
    // in this same pass.
    executeBindingsOn(this.includeTop);
    executeBindingsOn(this.includeBottomButton);
  }
  
  // Reacts to a change of an observed field
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool = false;
    // Local field 0 is the bottom include and 1 is the top one; any other id returns false.
    if (paramInt1 != 0) {
      if (paramInt1 != 1)
        return false; 
      HorizontalProgressBinding topBinding = (HorizontalProgressBinding)paramObject;
      // The top include's change goes to onIncludeTopChanged, which keeps it as bit 2.
      return onIncludeTopChanged(paramInt2);
    } 
    TextInputBinding bottomBinding = (TextInputBinding)paramObject;
    // Only field id 0 inside the include counts; for example, (0, binding, 0) sets bit 1 and
    // returns true, while (0, binding, 3) returns false.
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
    boolean bool;
    // Only variable id 29 is accepted, and the value is cast to BaseViewModel but not stored. A
    // non-null value of another type for id 29 throws ClassCastException, and every other id
    // returns false.
    if (29 == paramInt) {
      BaseViewModel viewModel = (BaseViewModel)paramObject;
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  /**
   * Records a change from the top include as bit 2, under the same lock as the other flag updates,
   * and returns whether it was recorded.
   */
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
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Pending work in either include also counts. The own flags are checked under the lock, and
    // the includes are checked outside it.
    if (this.includeTop.hasPendingBindings())
      return true; 
    if (this.includeBottomButton.hasPendingBindings())
      return true; 
    return false;
  }
  
  // Marks all bindings dirty and schedules a rebind
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than OR-ing them, so only bit 8 stays set until the next change.
      this.mDirtyFlags = 8L;
    } 
    // The includes are invalidated too, so the next pass rebinds them along with this binding.
    this.includeTop.invalidateAll();
    this.includeBottomButton.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    // Passes the owner on to both includes so their observers follow the same lifecycle as this
    // binding.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.includeTop.setLifecycleOwner(paramLifecycleOwner);
    this.includeBottomButton.setLifecycleOwner(paramLifecycleOwner);
  }
}

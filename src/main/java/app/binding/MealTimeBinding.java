/*
 * Data binding for a ConstraintLayout whose 23 mapped views include a status bar space, an action
 * bar with a back icon and a skip text, a scroll view with a title and hint, and two groups of
 * three MaterialCardView rows, each with its own time text. The constructor maps 24 slots, passes
 * only the action bar view from slot 2 to the BaseFastingBinding superclass, casts the other views
 * into locals and triggers a first rebind. Nothing is bound to data, so the binding cycle tracks
 * one flag: invalidateAll sets it to 1, executeBindings clears it to 0, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.legacy.widget.Space;

import com.google.android.material.card.MaterialCardView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class MealTimeBinding extends BaseFastingBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * -1 marks the binding as pending from creation; the constructor's invalidateAll then narrows it
   * to 1.
   */
  public long mDirtyFlags = -1L;
  
  static {
    // Views take slots 1 to 23 in this order; slot 0 is the root ConstraintLayout, so the array
    // needs 24 entries.
    sViewsWithIds.put(R.id.status_bar_space, 1);
    sViewsWithIds.put(R.id.action_bar_view, 2);
    sViewsWithIds.put(R.id.back_iv, 3);
    sViewsWithIds.put(R.id.tv_skip, 4);
    sViewsWithIds.put(R.id.scroll_view, 5);
    sViewsWithIds.put(R.id.title_tv, 6);
    sViewsWithIds.put(R.id.tv_hint, 7);
    sViewsWithIds.put(R.id.space_tv_hint_bottom, 8);
    sViewsWithIds.put(R.id.tv_work_day_text, 9);
    sViewsWithIds.put(R.id.ll_work_day_breakfast, 10);
    sViewsWithIds.put(R.id.tv_work_day_breakfast_time, 11);
    sViewsWithIds.put(R.id.ll_work_day_lunch, 12);
    sViewsWithIds.put(R.id.tv_work_day_lunch_time, 13);
    sViewsWithIds.put(R.id.ll_work_day_dinner, 14);
    sViewsWithIds.put(R.id.tv_work_day_dinner_time, 15);
    sViewsWithIds.put(R.id.space_ll_work_day_breakfast_bottom, 16);
    sViewsWithIds.put(R.id.tv_weekend_text, 17);
    sViewsWithIds.put(R.id.ll_weekend_breakfast, 18);
    sViewsWithIds.put(R.id.tv_weekend_breakfast_time, 19);
    sViewsWithIds.put(R.id.ll_weekend_lunch, 20);
    sViewsWithIds.put(R.id.tv_weekend_lunch_time, 21);
    sViewsWithIds.put(R.id.ll_weekend_dinner, 22);
    sViewsWithIds.put(R.id.tv_weekend_dinner_time, 23);
  }
  public MealTimeBinding(DataBindingComponent paramComponent, View paramView) {
      // null means the layout has no included layouts, so every slot holds a plain view.
      this(paramComponent, paramView, ViewDataBinding.mapBindings(paramComponent, paramView, 24, null, sViewsWithIds));
  }

  private MealTimeBinding(DataBindingComponent paramComponent, View paramView, Object[] arrayOfObject) {
      // Only slot 2 reaches the superclass; the rest are cast below but kept in no field.
      super(paramComponent, paramView, (View)arrayOfObject[2]);
    View actionBarView = (View)arrayOfObject[2];
    // Each cast throws ClassCastException if a view's type in the layout changes; for example,
    // slot 10 must still be a MaterialCardView.
    AppCompatImageView backIv = (AppCompatImageView)arrayOfObject[3];
    MaterialCardView llWeekendBreakfast = (MaterialCardView)arrayOfObject[18];
    MaterialCardView llWeekendDinner = (MaterialCardView)arrayOfObject[22];
    MaterialCardView llWeekendLunch = (MaterialCardView)arrayOfObject[20];
    MaterialCardView llWorkDayBreakfast = (MaterialCardView)arrayOfObject[10];
    MaterialCardView llWorkDayDinner = (MaterialCardView)arrayOfObject[14];
    MaterialCardView llWorkDayLunch = (MaterialCardView)arrayOfObject[12];
    NestedScrollView scrollView = (NestedScrollView)arrayOfObject[5];
    Space spaceWorkDayBreakfastBottom = (Space)arrayOfObject[16];
    Space spaceHintBottom = (Space)arrayOfObject[8];
    LinearLayout statusBarSpace = (LinearLayout)arrayOfObject[1];
    AppCompatTextView titleTv = (AppCompatTextView)arrayOfObject[6];
    AppCompatTextView tvHint = (AppCompatTextView)arrayOfObject[7];
    AppCompatTextView tvSkip = (AppCompatTextView)arrayOfObject[4];
    AppCompatTextView tvWeekendBreakfastTime = (AppCompatTextView)arrayOfObject[19];
    AppCompatTextView tvWeekendDinnerTime = (AppCompatTextView)arrayOfObject[23];
    AppCompatTextView tvWeekendLunchTime = (AppCompatTextView)arrayOfObject[21];
    AppCompatTextView tvWeekendText = (AppCompatTextView)arrayOfObject[17];
    AppCompatTextView tvWorkDayBreakfastTime = (AppCompatTextView)arrayOfObject[11];
    AppCompatTextView tvWorkDayDinnerTime = (AppCompatTextView)arrayOfObject[15];
    AppCompatTextView tvWorkDayLunchTime = (AppCompatTextView)arrayOfObject[13];
    AppCompatTextView tvWorkDayText = (AppCompatTextView)arrayOfObject[9];
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    // Stores this binding on the root view under R.id.dataBinding so it can be found from the
    // view.
    paramView.setTag(R.id.dataBinding, this);
    // Sets the single flag and schedules the first binding pass.
    invalidateAll();
  }
  
  // Sets a binding variable
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // Accepts any variable id and keeps nothing.
    return true;
  }
  
  // Applies the pending bindings
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Clearing the flag is all a pass does, since no view here is bound to data.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  // Whether bindings are still pending
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True from creation because of the initial -1, and again between any invalidateAll and the
      // next executeBindings.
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

/*
 * Binds a weight-tracking card layout without any variables or observed fields. The card has a
 * title row, the current weight and its change, goal progress, an add button, a unit selector, a
 * line chart and an empty-state cover. mapBindings finds all 23 child views by id. Only the
 * divider and the unit background view are passed to the superclass. invalidateAll marks bit 0x1,
 * and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.ProgressHorizontalView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.weight_chart.WeightLineChart;

public final class WeightTrackerBinding extends DividerPairBinding {
  /**
   * Maps 23 view ids to slots 1 to 23. Slot 0 is the root, so mapBindings is given 24 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts as -1, so every bit reads dirty until the constructor's invalidateAll sets it to 0x1.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.weight_title_layout, 1);
    sViewsWithIds.put(R.id.tv_weight_text, 2);
    sViewsWithIds.put(R.id.tv_current_weight, 3);
    sViewsWithIds.put(R.id.tv_current_weight_unit, 4);
    sViewsWithIds.put(R.id.ctl_weight_change_state, 5);
    sViewsWithIds.put(R.id.iv_weight_change_state, 6);
    sViewsWithIds.put(R.id.tv_weight_change, 7);
    sViewsWithIds.put(R.id.current_goal_progress, 8);
    sViewsWithIds.put(R.id.tv_weight_started, 9);
    sViewsWithIds.put(R.id.tv_weight_end, 10);
    sViewsWithIds.put(R.id.weight_add_btn_layout, 11);
    sViewsWithIds.put(R.id.iv_add_weight, 12);
    sViewsWithIds.put(R.id.tv_add_weight, 13);
    sViewsWithIds.put(R.id.weight_parent_cl, 14);
    sViewsWithIds.put(R.id.v_divider, 15);
    sViewsWithIds.put(R.id.view_weight_unit_bg, 16);
    sViewsWithIds.put(R.id.tv_weight_unit, 17);
    sViewsWithIds.put(R.id.iv_weight_unit_choice_icon, 18);
    sViewsWithIds.put(R.id.iv_weight_edit, 19);
    sViewsWithIds.put(R.id.line_chart_weight, 20);
    sViewsWithIds.put(R.id.ctl_empty_cover, 21);
    sViewsWithIds.put(R.id.tv_bt_input_weight, 22);
    sViewsWithIds.put(R.id.tv_input_weight_tip, 23);
  }

  public WeightTrackerBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // mapBindings walks the inflated tree once and fills the array. A view missing from the layout
    // leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private WeightTrackerBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // v_divider (slot 15) and view_weight_unit_bg (slot 16) become the superclass's two view
    // fields, in that order.
    super(bindingComponent, root, (View) bindings[15]
        , (View) bindings[16]
        );
    // Each cast checks that the view in that slot has the expected type. A layout with another
    // view type in that slot would throw ClassCastException here.
    final ConstraintLayout binding_21 = (ConstraintLayout) bindings[21];
    final ConstraintLayout binding_5 = (ConstraintLayout) bindings[5];
    final ProgressHorizontalView binding_8 = (ProgressHorizontalView) bindings[8];
    final AppCompatImageView binding_12 = (AppCompatImageView) bindings[12];
    final AppCompatImageView binding_6 = (AppCompatImageView) bindings[6];
    final AppCompatImageView binding_19 = (AppCompatImageView) bindings[19];
    final AppCompatImageView binding_18 = (AppCompatImageView) bindings[18];
    final WeightLineChart binding_20 = (WeightLineChart) bindings[20];
    final TextView binding_13 = (TextView) bindings[13];
    final AppCompatTextView binding_22 = (AppCompatTextView) bindings[22];
    final AppCompatTextView binding_3 = (AppCompatTextView) bindings[3];
    final AppCompatTextView binding_4 = (AppCompatTextView) bindings[4];
    final AppCompatTextView binding_23 = (AppCompatTextView) bindings[23];
    final AppCompatTextView binding_7 = (AppCompatTextView) bindings[7];
    final AppCompatTextView binding_10 = (AppCompatTextView) bindings[10];
    final AppCompatTextView binding_9 = (AppCompatTextView) bindings[9];
    final AppCompatTextView binding_2 = (AppCompatTextView) bindings[2];
    final AppCompatTextView binding_17 = (AppCompatTextView) bindings[17];
    final LinearLayout binding_11 = (LinearLayout) bindings[11];
    final ConstraintLayout binding_14 = (ConstraintLayout) bindings[14];
    final MaterialCardView binding_1 = (MaterialCardView) bindings[1];
    final ConstraintLayout binding_0 = (ConstraintLayout) bindings[0];
    binding_0.setTag(null);
    // Storing this binding in the root's dataBinding tag lets it be looked up later from the view.
    root.setTag(R.id.dataBinding, this);
    // Queues the first pass, which only clears the flag.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // True from construction until the first executeBindings, and again after each invalidateAll.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

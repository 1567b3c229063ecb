/*
 * Maps a layout with three dot-and-text pairs, a DayNutritionChartView and an end background into
 * a ten-slot array, and passes four of those views to FourViewBinding. The text views and the
 * chart view are only cast. No variable or observed field updates any view, so executeBindings
 * just clears the bit that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.DayNutritionChartView;

public final class NutritionChartBinding extends FourViewBinding {

   /**
    * Slots 1 to 9 come from view ids; slot 0 is the root ConstraintLayout, whose tag the
    * constructor clears.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;


   static {
       NutritionChartBinding.viewIdMap.put(R.id.nutrition_title, 1);
       NutritionChartBinding.viewIdMap.put(R.id.cal_intake_com_dot, 2);
       NutritionChartBinding.viewIdMap.put(R.id.cal_intake_com_tv, 3);
       NutritionChartBinding.viewIdMap.put(R.id.cal_intake_goal_dot, 4);
       NutritionChartBinding.viewIdMap.put(R.id.cal_intake_goal_tv, 5);
       NutritionChartBinding.viewIdMap.put(R.id.cal_intake_fat_dot, 6);
       NutritionChartBinding.viewIdMap.put(R.id.cal_intake_fat_tv, 7);
       NutritionChartBinding.viewIdMap.put(R.id.day_nutrition_chart, 8);
       NutritionChartBinding.viewIdMap.put(R.id.imci_chart_end_bg, 9);
   }

   public NutritionChartBinding(final DataBindingComponent bindingComponent, final View view) {
      // 10 slots, one more than the highest index, 9.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, NutritionChartBinding.viewIdMap));
   }

   // Receives the views mapped once from the layout root.
   private NutritionChartBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
      // The base receives slots in the order 2, 6, 4, 9 (the com, fat and goal dots, then the end
      // background), not by slot number; the base constructor takes them by argument position.
      super(bindingComponent, view, (View) bindings[2], (View) bindings[6], (View) bindings[4], (View) bindings[9]);
      TextView intakeComText = (TextView) bindings[3];
      TextView intakeFatText = (TextView) bindings[7];
      TextView intakeGoalText = (TextView) bindings[5];
      DayNutritionChartView nutritionChart = (DayNutritionChartView) bindings[8];
      TextView nutritionTitle = (TextView) bindings[1];
      this.dirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(final int variableId, final Object value) {
      // Returns true for any id without storing the value.
      return true;
   }

   @Override
   public final void executeBindings() {
      // Clears the pending bits only; no view is written.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         boolean pending;
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // A single bit marks the initial bind until executeBindings runs.
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }
}

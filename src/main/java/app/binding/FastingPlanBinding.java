/*
 * Binds a layout with a progress circle and several text views. The public constructor maps the
 * view tree into an eight-slot array, and the private one casts the slots, stores the binding on
 * the root and requests a first bind. Setting variable 14 or calling invalidateAll marks bits in
 * dirtyFlags under the object lock. executeBindings then swaps the flags out and, if bit 1 or bit
 * 2 is set, applies a text resource to the inherited title view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tip.TipViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FastingPlanProgressCircleView;

public final class FastingPlanBinding extends TitleTextBinding {

   /**
    * Maps layout view ids to slots 2 to 7 of the bindings array; slots 0 and 1, the root and the
    * title, are not in this map and are read from the array by position.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;


   static {
       FastingPlanBinding.viewIdMap.put(R.id.parent_cl, 2);
       FastingPlanBinding.viewIdMap.put(R.id.circle_view, 3);
       FastingPlanBinding.viewIdMap.put(R.id.plan_type_tv, 4);
       FastingPlanBinding.viewIdMap.put(R.id.recommend_tv, 5);

       FastingPlanBinding.viewIdMap.put(R.id.plan_des_tv, 6);
       FastingPlanBinding.viewIdMap.put(R.id.start_now_tv, 7);
   }

   public FastingPlanBinding(final DataBindingComponent bindingComponent, final View view) {
      // The size 8 must stay one above the highest slot index, 7, or the array reads below go out
      // of bounds.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, FastingPlanBinding.viewIdMap));
   }

   // Receives the views mapped once from the layout root.
   private FastingPlanBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
      super(bindingComponent, view, (AppCompatTextView) bindings[1]);
      FastingPlanProgressCircleView circleView = (FastingPlanProgressCircleView) bindings[3];
      ConstraintLayout parentLayout = (ConstraintLayout) bindings[2];
      AppCompatTextView planDescText = (AppCompatTextView) bindings[6];
      AppCompatTextView planTypeText = (AppCompatTextView) bindings[4];
      AppCompatTextView recommendText = (AppCompatTextView) bindings[5];
      AppCompatTextView startNowText = (AppCompatTextView) bindings[7];
      // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
      // with 2.
      this.dirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
       this.title.setTag((Object) null);
      // Stores this binding under R.id.dataBinding on the passed view, so it can be looked up from
      // that view.
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(final int variableId, final Object value) {
      boolean matched = true;
      boolean result;
      // Only id 14 is handled: the value is cast to TipViewModel, which throws for any other type,
      // then bit 1 is set and a rebind is requested; any other id returns false.
      if (14 == variableId) {
         TipViewModel viewModel = (TipViewModel) value;
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         notifyPropertyChanged(14);
         requestRebind();
         result = matched;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll; right after
      // construction flags is 2, 3 & 2 = 2, so setTextResource runs with 0 on the title.
      long changed = 3L & flags;
      if (changed != 0L) {
         BindingAdaptersKt.setTextResource(this.title, 0);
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
         // Assigns rather than ORs, so a pending bit 1 is dropped, but bit 2 alone still passes
         // the mask of 3 in executeBindings.
         this.dirtyFlags = 2L;
      }
      requestRebind();
   }
}

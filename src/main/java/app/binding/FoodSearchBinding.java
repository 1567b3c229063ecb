/*
 * Abstract binding base holding four LinearLayouts in constructor order, plus a public sortOrder
 * callback that any holder of the binding can set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity;

public abstract class FoodSearchBinding extends ViewDataBinding{
   /**
    * The constructor does not set this, so it stays null until something assigns it.
    */
   public FoodSearchActivity.IndexCallback sortOrder;
   public final LinearLayout firstLayout;
   public final LinearLayout secondLayout;
   public final LinearLayout thirdLayout;
   public final LinearLayout fourthLayout;

   public FoodSearchBinding(final Object bindingComponent, final View root, final LinearLayout first, final LinearLayout second, final LinearLayout third,final  LinearLayout fourth) {
      super(bindingComponent, root, 0);
      this.firstLayout = first;
      this.secondLayout = second;
      this.thirdLayout = third;
      this.fourthLayout = fourth;
   }
}

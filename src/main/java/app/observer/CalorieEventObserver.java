/*
 * LiveData observer whose index picks one of three branches, each reading a static field from a
 * different page class before it forwards the changed value to action; any other index forwards
 * the value directly.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.util2.CalendarUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseBindingFragment;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity;
import kotlin.jvm.functions.Function1;

public final class CalorieEventObserver implements Observer {
   public final int index;
   public final Function1 action;

   public CalorieEventObserver(int index, Function1 action) {
      this.index = index;
      this.action = action;
   }

   @Override
   public final void onChanged(Object value) {
      // Whatever the index, the value reaches action through the same CalendarUtils.invokeAction
      // call, so the cases differ only in which static field they read first.
      switch(this.index) {
      case 0:
         int fieldValue = BaseBindingFragment.INITIAL_STATE;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 1:
         fieldValue = CalorieBudgetEditActivity.DEFAULT_CODE;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 2:
         fieldValue = SportsSearchActivity.DEFAULT_INDEX;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      default:
         CalendarUtils.invokeAction("", "", this.action, value);
      }

   }
}

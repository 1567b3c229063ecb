package app.observer;

import androidx.lifecycle.Observer;

import app.util2.CalendarUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseBindingFragment;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity;
import yj.l_2;

public final class CalorieEventObserver implements Observer {
   public final int index;
   public final l_2 action;

   public CalorieEventObserver(int index, l_2 action) {
      this.index = index;
      this.action = action;
   }

   @Override
   public final void onChanged(Object value) {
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

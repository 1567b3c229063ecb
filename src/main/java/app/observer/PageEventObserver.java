/*
 * LiveData observer whose index selects a branch that reads a static member of a page class and
 * then forwards the changed value to action through CalendarUtils.invokeAction; every branch, the
 * default included, makes that same call.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.util2.CalendarUtils;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.CalorieBudgetSetActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CaloriesDetailActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity;
import kotlin.jvm.functions.Function1;

public final class PageEventObserver implements Observer {
   public final int index;
   public final Function1 action;

   /**
    * Both fields are fixed here, so one instance always takes the same branch for every value it
    * observes.
    */
   public PageEventObserver(int index, Function1 action) {
      this.index = index;
      this.action = action;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.index) {
      case 0:
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 1:
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 2:
         // Cases 2 and 3 read launcher objects, cases 4 and 5 read int fields, and cases 0 and 1
         // read nothing.
         CreateModifyFoodActivity.FoodEditorLauncher launcher = CreateModifyFoodActivity.LAUNCHER;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 3:
         MainActivity.Launcher mainLauncher = MainActivity.Launcher;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 4:
         int fieldValue = CalorieBudgetSetActivity.DEFAULT_VALUE;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 5:
         fieldValue = CaloriesDetailActivity.defaultIndex;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      default:
         // Unlike the other observers, this default branch also reads a static field, from
         // SportsSearchActivity, before forwarding.
         fieldValue = SportsSearchActivity.DEFAULT_INDEX;
         CalendarUtils.invokeAction("", "", this.action, value);
      }

   }
}

/*
 * LiveData observer whose index picks one of six branches that each read a static member of a page
 * or fragment class. Every branch, the default included, then forwards the changed value to action
 * through CalendarUtils.invokeAction.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.util2.CalendarUtils;
import app.dailygoal.DailyGoalFragment;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseBindingFragment;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.OtherSettingsActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportDetailActivity;
import kotlin.jvm.functions.Function1;

public final class SettingsEventObserver implements Observer {
   public final int index;
   public final Function1 action;

   /**
    * index is fixed for each instance; any value other than 0 to 5 goes to the default branch,
    * which reads nothing first.
    */
   public SettingsEventObserver(int index, Function1 action) {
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
         fieldValue = FoodSearchActivity.defaultValue;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 2:
         fieldValue = OtherSettingsActivity.NONE;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 3:
         // Case 3 is the only one that reads an object rather than an int field; cases 0, 1, 2, 4
         // and 5 read ints into the same local.
         CreateSportActivity.Navigator navigator = CreateSportActivity.companion;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 4:
         fieldValue = SportDetailActivity.DEFAULT_INDEX;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 5:
         fieldValue = DailyGoalFragment.DEFAULT_INDEX;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      default:
         CalendarUtils.invokeAction("", "", this.action, value);
      }

   }
}

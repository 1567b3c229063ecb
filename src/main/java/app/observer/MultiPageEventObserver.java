/*
 * LiveData observer whose index selects one of nine branches, each touching a static member of a
 * page, fragment or view model class. Every branch, the default included, then passes the changed
 * value to action through CalendarUtils.invokeAction. The object holds no state beyond index and
 * action, both fixed at construction.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.util2.CalendarUtils;
import app.dailygoal.CustomDailyGoalFragment;
import app.diary.FoodEntryViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.CalorieBudgetSetActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide.GuideGoalSpeedActivity;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class MultiPageEventObserver implements Observer {
   public final int index;
   public final Function1 action;

   /**
    * index is not range-checked; values outside 0 to 8 fall through to the default branch, which
    * forwards the value without reading any static member.
    */
   public MultiPageEventObserver(int index, Function1 action) {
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
         // Cases 2, 3, 5 and 6 read launcher, starter or navigator objects, cases 4 and 7 read int
         // fields, case 8 reads a Lazy, and cases 0 and 1 read nothing before forwarding.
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
         GuideGoalSpeedActivity.Starter starter = GuideGoalSpeedActivity.starter;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 6:
         CreateSportActivity.Navigator navigator = CreateSportActivity.companion;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 7:
         fieldValue = CustomDailyGoalFragment.INITIAL_INDEX;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      case 8:
         Lazy servingMultipliers = FoodEntryViewModel.servingMultipliers;
         CalendarUtils.invokeAction("", "", this.action, value);
         break;
      default:
         CalendarUtils.invokeAction("", "", this.action, value);
      }

   }
}

/*
 * Receives a day's Measurement and builds the calorie summary from it. Longitude and latitude go
 * to updateSummary, and the resulting ProgressInfo, together with a calorie figure, is passed to
 * populateSummary. When the measurement gives no positive value, the calorie figure is obtained
 * from the CalorieCalculator instead. Errors are logged, and onStart does nothing.
 */
package app.calorie.summary;

import app.config.ProgressInfo;
import app.model.Measurement;
import app.observer.Callback;
import nutrition.CalorieCalculator;

public final class DayLoadCallback implements Callback {
    public final CalorieSummaryViewModel owner;
    public final CalorieCalculator callback;

    @Override
    public final void onSuccess(Object obj) {
        Measurement measurement = (Measurement) obj;
        // A null measurement gives -1 here. The int cast truncates, so 72.9 becomes 72.
        float longitudeValue = measurement != null ? measurement.getLongitude() : -1.0f;
        int longitude = (int) longitudeValue;
        float latitude = measurement != null ? measurement.getLatitude() : 0.0f;
        CalorieSummaryViewModel calorieSummaryViewModel = this.owner;
        ProgressInfo progressInfo = CalorieSummaryViewModel.updateSummary(calorieSummaryViewModel, longitude, latitude);
        float calories = measurement != null ? measurement.getLatitude() : 0.0f;
        // The latitude doubles as the calorie figure. For a null measurement, or one at 0 or
        // below, the value from refreshCalories is used instead. For example, a null measurement
        // calls updateSummary(vm, -1, 0) and then takes its calories from the calculator.
        if (calories <= 0.0f) {
            calories = (float) this.callback.refreshCalories();
        }
        CalorieSummaryViewModel.populateSummary(calorieSummaryViewModel, calories, this.callback, progressInfo);
    }

    public DayLoadCallback(CalorieSummaryViewModel calorieSummaryViewModel, CalorieCalculator calorieCalculator) {
         this.owner = calorieSummaryViewModel;
        this.callback = calorieCalculator;
    }

    @Override
    public final void onError(Throwable error) {
         Callback.ErrorLogger.log(error);
    }

    @Override
    public final void onStart() {
    }
}

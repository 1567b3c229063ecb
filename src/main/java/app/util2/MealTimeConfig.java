/*
 * Holds no fields: the constructor calls StringDecoder.decode twice and discards both results, and
 * loading the class makes one more such call.
 */
package app.util2;

import app.model.ui.MealType;
import app.model.ui.TimeOption;
import strings.StringDecoder;

public final class MealTimeConfig {
    static {
        StringDecoder.decode("", "");
    }

    public MealTimeConfig(MealType mealType, TimeOption timeOption) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }
}

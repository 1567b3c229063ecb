/*
 * Abstract Room database that exposes a FoodPresetDao through foodPresetDao, which Room's concrete
 * implementation supplies.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db;

import androidx.room.RoomDatabase;

import app.codec.FoodPresetDao;
import strings.StringDecoder;

public abstract class FoodPresetDatabase extends RoomDatabase {
    static {
        // The decoded value is not used.
        StringDecoder.decode("", "");
    }

    public abstract FoodPresetDao foodPresetDao();
}

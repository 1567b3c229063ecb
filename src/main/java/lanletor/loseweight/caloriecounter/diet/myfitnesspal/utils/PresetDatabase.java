/*
 * Abstract Room database base class; its static initializer calls StringDecoder.decode once when
 * the class loads.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.utils;

import androidx.room.RoomDatabase;

import strings.StringDecoder;

public abstract class PresetDatabase extends RoomDatabase {
    static {
        StringDecoder.decode("", "");
    }
}

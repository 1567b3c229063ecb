/*
 * Abstract Room database with no DAOs declared; BodyDatabase_Impl implements it.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db;

import androidx.room.RoomDatabase;

public abstract class BodyDatabase extends RoomDatabase {
}

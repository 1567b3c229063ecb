package lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db;

import app.tasks.RoomDatabase;

public abstract class ContinuousDayDatabase extends RoomDatabase {
}

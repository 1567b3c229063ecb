/*
 * Room database exposing five DAOs through a single lazily built instance. getInstance builds it
 * on first use with the application context and returns the same object afterwards. The lower-case
 * accessors forward to the abstract getters.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db;

import android.content.Context;

import app.codec.DayCalorieDao;
import app.codec.FoodDao;
import app.codec.ItemDataAccess;
import app.codec.StepDao;
import app.codec.WeightDao;

import strings.StringDecoder;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
   /**
    * volatile lets the unlocked first read in Companion.getInstance see a fully published
    * instance.
    */
   public static volatile AppDatabase instance;
   public static final AppDatabase.Companion companion;

   static {
      StringDecoder.decode("", "");
      companion = new AppDatabase.Companion();
   }

   public abstract FoodDao getFoodDao();

   public abstract WeightDao getWeightDao();

   public abstract ItemDataAccess getWaterDao();

   public abstract StepDao getBodyDao();

   public abstract DayCalorieDao getStepDao();

   // The DAOs under the names the settings page's "is all data deleted" check calls them by.
   public final WeightDao goalDao() {
      return getWeightDao();
   }

   public final ItemDataAccess waterDao() {
      return getWaterDao();
   }

   public final FoodDao foodDao() {
      return getFoodDao();
   }

   /**
    * Names cross over: stepDao returns the DayCalorieDao from getStepDao, while bodyDao returns
    * the StepDao from getBodyDao.
    */
   public final DayCalorieDao stepDao() {
      return getStepDao();
   }

   public final StepDao bodyDao() {
      return getBodyDao();
   }

   // For Kotlin callers: AppDatabase.getInstance(context).
   public static AppDatabase getInstance(Context ctx) {
      return companion.getInstance(ctx);
   }

   public static final class Companion {

      public final AppDatabase getInstance(Context ctx) {
         StringDecoder.decode("", "");
         AppDatabase db = AppDatabase.instance;
         // Double-checked locking: once the database is built, the fast path skips the lock. The
         // second read inside the lock stops two threads that both saw null from building two
         // databases.
         if(db == null) {
            synchronized(this) {
               db = AppDatabase.instance;
               if(db == null) {
                  // The application context is used so the singleton holds no activity; the
                  // database file name comes from StringDecoder.
                  RoomDatabase built = Room.databaseBuilder(ctx.getApplicationContext(), AppDatabase.class,
                        StringDecoder.decode("", "")).build();
                  StringDecoder.decode("", "");
                  db = AppDatabase.instance = (AppDatabase)built;
               }
            }
         }

         return db;
      }
   }
}

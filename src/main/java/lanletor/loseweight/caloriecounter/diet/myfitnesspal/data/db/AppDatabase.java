package lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db;

import android.content.Context;

import app.codec.DayCalorieDao;
import app.codec.FoodDao;
import dao.GoalDao;
import app.codec.ItemDataAccess;
import app.codec.StepDao;

import strings.StringDecoder;

import persistence.AppConfig;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
   public static volatile AppDatabase instance;
   public static final AppDatabase.Companion companion;

   static {
      StringDecoder.decode("", "");
      companion = new AppDatabase.Companion();
   }

   public abstract FoodDao getFoodDao();

   public abstract GoalDao getGoalDao();

   public abstract ItemDataAccess getItemDataAccess();

   public abstract StepDao getStepDao();

   public abstract DayCalorieDao getDayCalorieDao();

   public static final class Companion {

      public final AppDatabase getInstance(Context ctx) {
         StringDecoder.decode("", "");
         AppDatabase db = AppDatabase.instance;
         if(db == null) {
            synchronized(this) {
               db = AppDatabase.instance;
               if(db == null) {
                  RoomDatabase built = AppConfig.databaseBuilder(ctx.getApplicationContext(), AppDatabase.class,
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

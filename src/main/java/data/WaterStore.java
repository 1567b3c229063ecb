/*
 * Stores water-tracking settings as a JSON string in the "steplib_water_config" shared
 * preferences, reached through a PrefsStore cached behind a weak reference. getPrefs() builds that
 * store on first use or after it has been collected. On API 24 and later it first moves the
 * preferences into device-protected storage. save() turns a WaterInfo into JSON and writes it
 * under "water_info".
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsStore;

public final class WaterStore {
    /**
     * Weak so the store can be collected when unused; getPrefs() rebuilds it on the next call.
     */
    public static WeakReference<PrefsStore> instance = null;

    public static synchronized PrefsStore getPrefs(Context context) {
        PrefsStore tmp = null;
        if (instance != null) {
            tmp = instance.get();
        }

        if (tmp == null) {
            // Keep the preferences in device protected storage
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !context.isDeviceProtectedStorage()) {
                Context deviceContext = context.createDeviceProtectedStorageContext();
                if (!deviceContext.moveSharedPreferencesFrom(context, "steplib_water_config")) {
                    Log.w("XmlData", "Failed to migrate shared preferences.");
                }
                context = deviceContext;
            }

            SharedPreferences shared;
            shared = context.getSharedPreferences("steplib_water_config", 0);
            tmp = new PrefsStore(shared, true);
            instance = new WeakReference<PrefsStore>(tmp);
        }
        return tmp;

    }

    public static final class WaterInfo implements Serializable {
        public final int todayGoalPosition;
        public final long goalTime;
        public final int unitType;
        public final String unitString;
        public final ArrayList<Integer> drinkList = new ArrayList<Integer>();

        /**
         * Defaults: goal position 4, unit type 1, an empty unit string and an empty drink list,
         * with goalTime taken at creation.
         */
        public WaterInfo() {
            goalTime = System.currentTimeMillis();
            this.todayGoalPosition = 4;
            this.unitType = 1;
            this.unitString = "";
        }
    }


    public static void save(Context context, WaterInfo waterInfo) {
        // A null context or info means nothing is saved.
        if (context != null && waterInfo != null) {

            final JSONObject json = new JSONObject();
            try {
                json.put("todayGoalPosition", waterInfo.todayGoalPosition);
                json.put("goalTime", waterInfo.goalTime);
                json.put("unitType", waterInfo.unitType);
                json.put("unitString", waterInfo.unitString);

                final JSONArray array = new JSONArray();
                for (Integer e : waterInfo.drinkList) {
                    array.put(e);
                }
                json.put("drinkList", array);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            String s = json.toString();
            // Same class lock as getPrefs(), so this write cannot interleave with the store being
            // rebuilt.
            synchronized (WaterStore.class) {
                PrefsStore prefs = getPrefs(context);
                PrefsStore.PrefsEditor editor = (PrefsStore.PrefsEditor) prefs.edit();
                editor.putString("water_info", s);
                editor.apply();
            }

        }
    }

}

/*
 * Holds five diet settings (meal count, water cups, snack count, start time and end time) and
 * converts them to and from an org.json JSONObject. toJson writes each field under the static key
 * constants. DietConfigFactory.fromJson builds a default instance and overwrites every field with
 * optInt/optLong lookups, so missing keys produce zeros instead of errors.
 */
package app.model2;

import strings.StringDecoder;
import org.json.JSONObject;

public final class DietConfig {
    public final static String keyMealCount = StringDecoder.decode("", "");
    public final static String keyWaterCups = StringDecoder.decode("", "");
    public final static String keySnackCount = StringDecoder.decode("", "");
    public final static String keyStartTime = StringDecoder.decode("", "");
    public final static String keyEndTime = StringDecoder.decode("", "");
    /**
     * Shared factory instance; fromJson is static, so it can also be called through the nested
     * class directly.
     */
    public static final DietConfigFactory parser = new DietConfigFactory();

    public static final class DietConfigFactory {
        public static DietConfig fromJson(JSONObject json) {
            StringDecoder.decode("", "");
            DietConfig dietConfig = new DietConfig(0);
            try {
                // optInt returns 0 for a missing or non-numeric key, which replaces the field
                // default of 3 for mealCount.
                dietConfig.mealCount = json.optInt(StringDecoder.decode("", ""));
                dietConfig.waterCups = json.optInt(StringDecoder.decode("", ""));
                dietConfig.snackCount = json.optInt(StringDecoder.decode("", ""));
                dietConfig.startTime = json.optLong(StringDecoder.decode("", ""));
                dietConfig.endTime = json.optLong(StringDecoder.decode("", ""));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return dietConfig;
        }
    }

    public int mealCount = 3;
    public int waterCups = 0;
    public int snackCount = 0;
    public long startTime = 0;
    public long endTime = 0;

    /**
     * The flags argument is ignored; the field initializers supply the defaults.
     */
    public DietConfig(int flags) {
    }

    public DietConfig() {
        this(0);
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // JSONObject.put declares the checked JSONException; the catch lets toJson return whatever
        // was written before a failure.
        try {
            json.put(keyMealCount, this.mealCount);
            json.put(keyWaterCups, this.waterCups);
            json.put(keySnackCount, this.snackCount);
            json.put(keyStartTime, this.startTime);
            json.put(keyEndTime, this.endTime);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return json;
    
    }
}

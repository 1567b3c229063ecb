/*
 * Holds the drink reminder settings that Gson reads and writes under the serialized key names,
 * starting from fixed default values.
 */
package app.drink;

import com.google.gson.annotations.SerializedName;

public final class DrinkConfig {

    /**
     * Key names must stay exactly as written, spelling included, or stored settings stop mapping
     * onto these fields.
     */
    @SerializedName(value = "drink_before_factor")
    public double beforeFactor = 0.2d;

    @SerializedName(value = "drink_protect_factor")
    public double protectFactor = 0.45d;

    @SerializedName(value = "drink_after_factor")
    public double afterFactor = 0.8d;

    @SerializedName(value = "drink_alert_max_factor")
    public int alertMaxFactor = 1;

    @SerializedName(value = "drink_targt")
    public int target = 8;

    @SerializedName(value = "drink_mode")
    public final int mode;

    @SerializedName(value = "drink_targt_capacity")
    public int targetCapacity;

    @SerializedName(value = "drink_today_capacity")
    public int todayCapacity;

    /**
     * The argument is ignored. Both constructors end here and set mode 1, a target capacity of
     * 2000 and today's capacity 0.
     */
    public DrinkConfig(int unused) {
        mode = 1;
        targetCapacity = 2000;
        todayCapacity = 0;
    }

    public DrinkConfig() {
        this(0);
    }
}

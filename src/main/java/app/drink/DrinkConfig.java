package app.drink;

import serialization.SerializedKey;

public final class DrinkConfig {

    @SerializedKey(value = "drink_before_factor")
    public double beforeFactor = 0.2d;

    @SerializedKey(value = "drink_protect_factor")
    public double protectFactor = 0.45d;

    @SerializedKey(value = "drink_after_factor")
    public double afterFactor = 0.8d;

    @SerializedKey(value = "drink_alert_max_factor")
    public int alertMaxFactor = 1;

    @SerializedKey(value = "drink_targt")
    public int target = 8;

    @SerializedKey(value = "drink_mode")
    public final int mode;

    @SerializedKey(value = "drink_targt_capacity")
    public int targetCapacity;

    @SerializedKey(value = "drink_today_capacity")
    public int todayCapacity;

    public DrinkConfig(int unused) {
        mode = 1;
        targetCapacity = 2000;
        todayCapacity = 0;
    }

    public DrinkConfig() {
        this(0);
    }
}

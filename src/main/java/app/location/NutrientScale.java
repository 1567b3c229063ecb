package app.location;

import java.math.BigDecimal;

public final class NutrientScale {

    public final BigDecimal value;

    public static final NutrientScale DEFAULT_SCALE = new NutrientScale(90.8333D);

    // Further instances are created at class load but not kept.
    static {
        new NutrientScale(108.0D);
        new NutrientScale(102.0D);
        new NutrientScale(96.0D);
    }

    public NutrientScale(double d) {
        this.value = BigDecimal.valueOf(d);
    }
}

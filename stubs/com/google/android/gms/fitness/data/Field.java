// Stand-in for play-services-fitness (not served here): a named value of a Google Fit data point.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_CALORIES = new Field();

    private Field() {
    }
}

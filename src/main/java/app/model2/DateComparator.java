/*
 * Comparator over raw objects that casts both arguments to Measurement and compares their endTime
 * values.
 */
package app.model2;

import app.model.Measurement;
import app.stepcounter.utils.MathUtils;
import java.util.Comparator;

// Orders measurements by end time, newest first.
public final class DateComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The second argument's endTime is passed first, which swaps the usual order; any argument
        // that is not a Measurement throws ClassCastException.
        return MathUtils.compareLong(((Measurement) second).endTime, ((Measurement) first).endTime);
    }
}

/*
 * Orders measurements by their end times, delegating the comparison of the two long values to
 * MathUtils.compareLongs.
 */
package app.callback;

import java.util.Comparator;

import app.model.Measurement;
import app.stepcounter.utils.MathUtils;

public final class ItemDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return MathUtils.compareLongs(((Measurement) obj).endTime, ((Measurement) obj2).endTime);
    }
}

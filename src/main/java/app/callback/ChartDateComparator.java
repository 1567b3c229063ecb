/*
 * Orders chart points by their date fields, delegating the comparison of the two long values to
 * MathUtils.compareLongs.
 */
package app.callback;

import java.util.Comparator;

import app.config.ChartPoint;
import app.stepcounter.utils.MathUtils;

public final class ChartDateComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return MathUtils.compareLongs(((ChartPoint) obj).date, ((ChartPoint) obj2).date);
    }
}

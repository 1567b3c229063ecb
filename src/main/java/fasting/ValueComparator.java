/*
 * Orders items by their GoalType value field using Kotlin's compareValues; an item of any other
 * type makes the cast throw ClassCastException.
 */
package fasting;

import java.util.Comparator;

import app.model.ui.GoalType;

public final class ValueComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((GoalType) a).value, ((GoalType) b).value);
    }
}

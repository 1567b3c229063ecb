/*
 * Builds, once at class load, a static map from the integer ids -1 and 1 through 5 to labels
 * produced by StringDecoder, keeping insertion order.
 */
package app.location;

import java.util.LinkedHashMap;

import strings.StringDecoder;

public final class MealTypes {

    public MealTypes(TimeRange range) {
        StringDecoder.decode("", "");
    }


    public static final LinkedHashMap labelsById;

    static {
        kotlin.Pair[] pairArray = new kotlin.Pair[]{
                new kotlin.Pair<>(Integer.valueOf(-1), StringDecoder.decode("", "")),
                new kotlin.Pair<>(Integer.valueOf(1), StringDecoder.decode("", "")),
                new kotlin.Pair<>(Integer.valueOf(2), StringDecoder.decode("", "")),
                new kotlin.Pair<>(Integer.valueOf(3), StringDecoder.decode("", "")),
                new kotlin.Pair<>(Integer.valueOf(4), StringDecoder.decode("", "")),
                new kotlin.Pair<>(Integer.valueOf(5), StringDecoder.decode("", ""))
        };

        // The capacity comes from the Kotlin helper so the six entries fit without the map
        // resizing during the loop.
        int mapCapacity = kotlin.collections.MapsKt.mapCapacity(pairArray.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        // Entries go in array order, so iterating labelsById yields ids -1, 1, 2, 3, 4, 5.
        for (int i = 0; i < pairArray.length; i++) {
            kotlin.Pair pair = pairArray[i];
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        labelsById = linkedHashMap;
    }
}

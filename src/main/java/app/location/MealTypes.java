package app.location;

import java.util.LinkedHashMap;

import strings.StringDecoder;

public final class MealTypes {

    public MealTypes(TimeRange range) {
        StringDecoder.decode("", "");
    }


    public static final LinkedHashMap labelsById;

    static {
        nj.e_2[] pairArray = new nj.e_2[]{
                new nj.e_2<>(Integer.valueOf(-1), StringDecoder.decode("", "")),
                new nj.e_2<>(Integer.valueOf(1), StringDecoder.decode("", "")),
                new nj.e_2<>(Integer.valueOf(2), StringDecoder.decode("", "")),
                new nj.e_2<>(Integer.valueOf(3), StringDecoder.decode("", "")),
                new nj.e_2<>(Integer.valueOf(4), StringDecoder.decode("", "")),
                new nj.e_2<>(Integer.valueOf(5), StringDecoder.decode("", ""))
        };

        int mapCapacity = bl.d_2.C(pairArray.length);
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (int i = 0; i < pairArray.length; i++) {
            nj.e_2 pair = pairArray[i];
            linkedHashMap.put(pair.h, pair.i);
        }
        labelsById = linkedHashMap;
    }
}

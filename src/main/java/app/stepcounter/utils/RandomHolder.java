/*
 * Random seeded from the clock, with a static lock and instance slot.
 */
package app.stepcounter.utils;

import java.util.Random;

public final class RandomHolder {
    public final Random random = new Random(System.currentTimeMillis());

    public static final byte[] lock = new byte[0];
    public static RandomHolder instance = null;
}

package common;

/**
 * A row of black (set) and white (unset) modules, as read across a barcode.
 */
public final class BitArray {
    public final int size;
    private final int[] bits;

    public BitArray(int size) {
        this.size = size;
        this.bits = new int[(size + 31) / 32];
    }

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 31))) != 0;
    }

    public void set(int i) {
        bits[i / 32] |= 1 << (i & 31);
    }

    /** Index of the first set bit at or after {@code from}, or {@code size} when none. */
    public int getNextSet(int from) {
        int i = from;
        while (i < size && !get(i)) {
            i++;
        }
        return Math.min(i, size);
    }

    /** Index of the first unset bit at or after {@code from}, or {@code size} when none. */
    public int getNextUnset(int from) {
        int i = from;
        while (i < size && get(i)) {
            i++;
        }
        return Math.min(i, size);
    }
}

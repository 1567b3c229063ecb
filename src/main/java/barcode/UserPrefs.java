package barcode;

import common.BitArray;
import geometry.ChecksumException;
import geometry.FormatException;
import geometry.NotFoundException;
import geometry.Result;

import java.util.Arrays;

/**
 * The base of the readers of one-dimensional barcodes: measuring the runs of a row and matching them against the
 * widths a symbology uses.
 */
public abstract class UserPrefs {
    public static final float MAX_AVG_VARIANCE = 0.48F;
    public static final float MAX_INDIVIDUAL_VARIANCE = 0.7F;

    /** Decodes the barcode that runs across {@code row}, the {@code rowNumber}th row of the image. */
    public abstract Result decodeRow(int rowNumber, BitArray row) throws NotFoundException, FormatException, ChecksumException;

    /** Fills {@code counters} with the widths of the runs that start at {@code start}. */
    public static void recordPattern(BitArray row, int start, int[] counters) throws NotFoundException {
        int count = counters.length;
        Arrays.fill(counters, 0);
        int end = row.size;
        if (start >= end) {
            throw NotFoundException.INSTANCE;
        }
        boolean isWhite = !row.get(start);
        int position = 0;
        int x = start;
        for (; x < end; x++) {
            if (row.get(x) != isWhite) {
                counters[position]++;
            } else {
                if (++position == count) {
                    break;
                }
                counters[position] = 1;
                isWhite = !isWhite;
            }
        }
        if (!(position == count || (position == count - 1 && x == end))) {
            throw NotFoundException.INSTANCE;
        }
    }

    /** How far the run widths are from the pattern, per module; infinity when one run is too far off. */
    public static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int total = 0;
        int modules = 0;
        for (int index = 0; index < counters.length; index++) {
            total += counters[index];
            modules += pattern[index];
        }
        if (total < modules) {
            return Float.POSITIVE_INFINITY;
        }
        float unit = (float) total / modules;
        float maxVariance = maxIndividualVariance * unit;
        float totalVariance = 0.0F;
        for (int index = 0; index < counters.length; index++) {
            float variance = Math.abs(counters[index] - pattern[index] * unit);
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}

package app.barcode;

import barcode.UserPrefs;
import common.BitArray;
import geometry.BarcodeFormat;
import geometry.ChecksumException;
import geometry.FormatException;
import geometry.NotFoundException;
import geometry.Point2D;
import geometry.Result;

import java.util.Arrays;

/**
 * Reads one row of a UPC/EAN barcode: the start guard, the digits (left to the subclass), the end guard and the
 * check digit.
 */
public abstract class UPCEANReader extends UserPrefs {
    /** Bar, space, bar: the guard at the start and at the end of a UPC/EAN code. */
    public static final int[] START_END_PATTERN = {1, 1, 1};

    /** Widths of space, bar, space, bar for each digit with odd parity. */
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1},
            {2, 2, 2, 1},
            {2, 1, 2, 2},
            {1, 4, 1, 1},
            {1, 1, 3, 2},
            {1, 2, 3, 1},
            {1, 1, 1, 4},
            {1, 3, 1, 2},
            {1, 2, 1, 3},
            {3, 1, 1, 2}
    };

    /** The odd-parity patterns, then the even-parity ones (each odd pattern read backwards) at index digit + 10. */
    public static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        for (int digit = 0; digit < 10; digit++) {
            int[] odd = L_PATTERNS[digit];
            int[] even = new int[odd.length];
            for (int j = 0; j < odd.length; j++) {
                even[j] = odd[odd.length - 1 - j];
            }
            L_AND_G_PATTERNS[digit] = odd;
            L_AND_G_PATTERNS[digit + 10] = even;
        }
    }

    public abstract BarcodeFormat getBarcodeFormat();

    /** Appends the digits found after the start guard and returns the offset where they end. */
    public abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException;

    @Override
    public Result decodeRow(int rowNumber, BitArray row) throws NotFoundException, FormatException, ChecksumException {
        int[] startRange = findStartGuardPattern(row);
        StringBuilder digits = new StringBuilder(20);
        int endStart = decodeMiddle(row, startRange, digits);
        int[] endRange = i(endStart, row);
        String text = digits.toString();
        if (text.length() < 8) {
            throw new FormatException();
        }
        if (!checkChecksum(text)) {
            throw new ChecksumException();
        }
        float left = (startRange[0] + startRange[1]) / 2.0F;
        float right = (endRange[0] + endRange[1]) / 2.0F;
        return new Result(text, null,
                new Point2D[]{new Point2D(left, rowNumber), new Point2D(right, rowNumber)}, getBarcodeFormat());
    }

    /** Finds the end guard that starts at {@code endStart}. */
    public int[] i(int endStart, BitArray row) throws NotFoundException {
        return findGuardPattern(row, endStart, false, START_END_PATTERN, new int[START_END_PATTERN.length]);
    }

    /** True when the last digit of {@code digits} is the UPC/EAN check digit of the others. */
    public boolean checkChecksum(String digits) throws FormatException {
        int length = digits.length();
        if (length == 0) {
            return false;
        }
        int sum = 0;
        for (int index = length - 2; index >= 0; index -= 2) {
            sum += digitAt(digits, index);
        }
        sum *= 3;
        for (int index = length - 3; index >= 0; index -= 2) {
            sum += digitAt(digits, index);
        }
        return (sum + digitAt(digits, length - 1)) % 10 == 0;
    }

    private static int digitAt(String digits, int index) throws FormatException {
        int digit = digits.charAt(index) - '0';
        if (digit < 0 || digit > 9) {
            throw new FormatException();
        }
        return digit;
    }

    /** Finds a start guard that has at least its own width of white before it. */
    public static int[] findStartGuardPattern(BitArray row) throws NotFoundException {
        int[] counters = new int[START_END_PATTERN.length];
        int nextStart = 0;
        while (true) {
            Arrays.fill(counters, 0);
            int[] range = findGuardPattern(row, nextStart, false, START_END_PATTERN, counters);
            int start = range[0];
            nextStart = range[1];
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0 && row.getNextSet(quietStart) >= start) {
                return range;
            }
        }
    }

    /**
     * Finds {@code pattern} at or after {@code rowOffset}, starting with a white run when {@code whiteFirst}, and
     * returns where it starts and ends.
     */
    public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters)
            throws NotFoundException {
        int width = row.size;
        int x = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int last = pattern.length - 1;
        int position = 0;
        int patternStart = x;
        boolean isWhite = whiteFirst;
        for (; x < width; x++) {
            if (row.get(x) != isWhite) {
                counters[position]++;
                continue;
            }
            if (position == last) {
                if (patternMatchVariance(counters, pattern, MAX_INDIVIDUAL_VARIANCE) < MAX_AVG_VARIANCE) {
                    return new int[]{patternStart, x};
                }
                // Slide on by one bar and one space
                patternStart += counters[0] + counters[1];
                System.arraycopy(counters, 2, counters, 0, last - 1);
                counters[last - 1] = 0;
                counters[last] = 0;
                position--;
            } else {
                position++;
            }
            counters[position] = 1;
            isWhite = !isWhite;
        }
        throw NotFoundException.INSTANCE;
    }

    /** Reads the digit at {@code rowOffset} and returns the index of the pattern it matches best. */
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
        recordPattern(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int index = 0; index < patterns.length; index++) {
            float variance = patternMatchVariance(counters, patterns[index], MAX_INDIVIDUAL_VARIANCE);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = index;
            }
        }
        if (bestMatch < 0) {
            throw NotFoundException.INSTANCE;
        }
        return bestMatch;
    }
}

/*
 * Decodes UPC-E barcodes from a row of bits. decodeMiddle reads six digits and records which of
 * them matched values of 10 or more as a six-bit parity value. That value is matched against
 * parityPatterns to recover the leading number system digit and the trailing check digit.
 * checkChecksum rebuilds the longer UPC-A digit string so the parent's check can run on it, and i
 * searches for the six-module guard pattern from a given offset.
 */
package app.barcode;

import common.BitArray;
import geometry.BarcodeFormat;
import geometry.FormatException;
import geometry.NotFoundException;

public final class UpcEReader extends UPCEANReader {
    /**
     * Guard pattern of six bars and spaces, each one module wide.
     */
    public static final int[] guardPattern = {1, 1, 1, 1, 1, 1};
    /**
     * The row is the number system (0 or 1) and the column is the check digit; each row-1 entry is
     * the six-bit complement of the row-0 entry above it, for example 56 and 7.
     */
    public static final int[][] parityPatterns = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    /**
     * Scratch widths for decodeDigit, shared by every decodeMiddle call on this instance and
     * zeroed at the start of each call.
     */
    public final int[] counters = new int[4];

    // Expands the UPC-E digits to the UPC-A form before the check digit is verified.
    @Override
    public final boolean checkChecksum(String upce) throws FormatException {
        // Example: "01234505" gives middle digits 123450; the last digit 0 takes the first branch
        // and builds 0, 12, 0, 0000, 345, and the trailing 5 is then appended to make
        // 012000003455.
        char[] charArray = new char[6];
        upce.getChars(1,7,charArray,0);
        StringBuilder upcaString = new StringBuilder(12);
        upcaString.append(upce.charAt(0));
        char lastDigit = charArray[5];
        switch (lastDigit) {
            case '0':
            case '1':
            case '2':
                upcaString.append(charArray, 0, 2);
                upcaString.append(lastDigit);
                upcaString.append("0000");
                upcaString.append(charArray, 2, 3);
                break;
            // Example: middle digits 123453 become 0, 123, 00000, 45.
            case '3':
                upcaString.append(charArray, 0, 3);
                upcaString.append("00000");
                upcaString.append(charArray, 3, 2);
                break;
            // Example: middle digits 123454 become 0, 1234, 00000, 5.
            case '4':
                upcaString.append(charArray, 0, 4);
                upcaString.append("00000");
                upcaString.append(charArray[4]);
                break;
            // Last digits 5 to 9 give the five leading digits, then four zeros, then the last
            // digit itself.
            default:
                upcaString.append(charArray, 0, 5);
                upcaString.append("0000");
                upcaString.append(lastDigit);
                break;
        }
        // Without an eighth character no check digit is appended, so the parent receives eleven
        // digits.
        if (upce.length() >= 8) {
            upcaString.append(upce.charAt(7));
        }
        return super.checkChecksum(upcaString.toString());
    }

    /**
     * Searches forward from offset for the six-module guard, passing true and a fresh counter
     * array sized to the pattern.
     */
    @Override
    public final int[] i(int offset, BitArray row) throws NotFoundException {
        return findGuardPattern(row, offset, true, guardPattern, new int[guardPattern.length]);
    }

    @Override
    public final int decodeMiddle(BitArray row, int[] startRange, StringBuilder result) throws NotFoundException {
        int[] digitCounters = this.counters;
        // Reset here because the same counter array is reused between calls.
        digitCounters[0] = 0;
        digitCounters[1] = 0;
        digitCounters[2] = 0;
        digitCounters[3] = 0;
        int end = row.size;
        int offset = startRange[1];
        int digitCount = 0;
        int parity = 0;
        // Stops after six digits or at the end of the row, whichever comes first.
        while (digitCount < 6 && offset < end) {
            int decoded = decodeDigit(row, digitCounters, offset, L_AND_G_PATTERNS);
            // Values of 10 and above are matches from the second pattern set; taking modulo 10 and
            // adding 48 turns the value into its ASCII digit.
            result.append((char) ((decoded % 10) + 48));
            // Advances past the digit by the total width just measured.
            for (int counter : digitCounters) {
                offset += counter;
            }
            // The first digit sets bit 5 and the sixth digit sets bit 0. If digits one to three
            // decode to 10 or more, parity is 0b111000 = 56, which matches parityPatterns[0][0]
            // and yields system 0 and check 0.
            if (decoded >= 10) {
                parity |= 1 << (5 - digitCount);
            }
            digitCount++;
        }
        // The parity of the six digits gives the number system and the check digit.
        int system = 0;
        // Row 0 is searched in full before row 1. The first match prepends the system digit,
        // appends the check digit and returns the offset just past the middle digits.
        while (system <= 1) {
            for (int check = 0; check < 10; check++) {
                if (parity == parityPatterns[system][check]) {
                    result.insert(0, (char) (system + 48));
                    result.append((char) (check + 48));
                    return offset;
                }
            }
            system++;
        }
        // When no parity entry matches, this is reported as not found rather than as a format
        // error.
        throw NotFoundException.INSTANCE;
    }

    @Override
    public final BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }
}

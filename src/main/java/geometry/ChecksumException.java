package geometry;

/**
 * A barcode was read but its check digit or error correction does not agree with its content.
 */
public final class ChecksumException extends Exception {
    public ChecksumException() {
        super();
    }
}

package geometry;

/**
 * A barcode was found but its content does not follow the symbology's rules.
 */
public final class FormatException extends Exception {
    public FormatException() {
        super();
    }
}

package geometry;

/**
 * Extra facts a reader may attach to a {@link Result}.
 */
public enum ResultMetadataType {
    BYTE_SEGMENTS,
    ERROR_CORRECTION_LEVEL
}

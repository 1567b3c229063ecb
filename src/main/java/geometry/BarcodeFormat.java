package geometry;

/**
 * The barcode symbologies that the readers decode.
 */
public enum BarcodeFormat {
    DATA_MATRIX,
    UPC_E
}

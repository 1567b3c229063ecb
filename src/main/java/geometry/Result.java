package geometry;

import java.util.EnumMap;
import java.util.Map;

/**
 * What a reader decoded: the text, the raw bytes when there are any, where the code was found and its format.
 */
public final class Result {
    public final String text;
    public final byte[] bytes;
    public final Point2D[] points;
    public final BarcodeFormat format;
    public final Map<ResultMetadataType, Object> metadata = new EnumMap<>(ResultMetadataType.class);

    public Result(String text, byte[] bytes, Point2D[] points, BarcodeFormat format) {
        this.text = text;
        this.bytes = bytes;
        this.points = points;
        this.format = format;
    }

    public void putMetadata(ResultMetadataType type, Object value) {
        metadata.put(type, value);
    }
}

// Stand-in for the Flutter embedding (not served here): method calls as UTF-8 JSON, {"method", "args"}; a success
// is [result], an error [code, message, details].
package io.flutter.plugin.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads a call from the buffer's start as a UTF-8 JSON object, with null or absent args becoming
 * null, and writes each answer as a JSON array.
 */
public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private static ByteBuffer bytes(Object json) {
        byte[] data = json.toString().getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
        buffer.put(data);
        return buffer;
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        try {
            message.rewind();
            byte[] data = new byte[message.remaining()];
            message.get(data);
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            Object args = json.opt("args");
            return new MethodCall(json.getString("method"), args == JSONObject.NULL ? null : args);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return bytes(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return bytes(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)));
    }
}

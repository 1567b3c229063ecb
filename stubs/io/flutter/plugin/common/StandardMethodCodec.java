// Stand-in for the Flutter embedding (not served here): method calls through the standard message codec, as the list
// [method, arguments]; a success is [result], an error [code, message, details].
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
    private final StandardMessageCodec messageCodec = StandardMessageCodec.INSTANCE;

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object call = messageCodec.decodeMessage(message);
        if (!(call instanceof List) || ((List<?>) call).size() != 2 || !(((List<?>) call).get(0) instanceof String)) {
            throw new IllegalArgumentException("Method call corrupted");
        }
        return new MethodCall((String) ((List<?>) call).get(0), ((List<?>) call).get(1));
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        return messageCodec.encodeMessage(Collections.singletonList(result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        return messageCodec.encodeMessage(Arrays.asList(errorCode, errorMessage, errorDetails));
    }
}

/*
 * Replies success with a null value to every method call, whatever its name or arguments.
 */
package flutter.platform;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Answers every call with a null result.
 */
public final class NoOpChannelHandler implements MethodChannel.MethodCallHandler {
    @Override
    public final void onMethodCall(
            MethodCall methodCall, MethodChannel.Result result) {
        result.success(null);
    }
}

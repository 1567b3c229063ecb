/*
 * Registers a handler on the "flutter/platform" method channel using the JSON codec; the handler
 * never calls result, so calls get no reply of any kind.
 */
package flutter.platform;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import io.flutter.plugin.common.JSONMethodCodec;

public final class PlatformChannel {
    public PlatformChannel(BinaryMessenger messenger) {
        MethodChannel.MethodCallHandler handler = new MethodChannel.MethodCallHandler() {
            @Override
            public final void onMethodCall(
                    MethodCall call, MethodChannel.Result result) {
                // Calls on this channel are ignored.
            }
        };
        new MethodChannel(messenger, "flutter/platform", JSONMethodCodec.INSTANCE).setMethodCallHandler(handler);
    }
}

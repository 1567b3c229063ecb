/*
 * Registers a handler on the "flutter/mousecursor" method channel, with the standard codec, whose
 * callback never calls result, so no success, error or notImplemented reply is sent for any call.
 */
package flutter.platform;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import io.flutter.plugin.common.StandardMethodCodec;

public final class MouseCursorChannel {
    public MouseCursorChannel(BinaryMessenger messenger) {
        MethodChannel.MethodCallHandler handler = new MethodChannel.MethodCallHandler() {
            @Override
            public final void onMethodCall(
                    MethodCall call, MethodChannel.Result result) {
                // Calls on this channel are ignored.
            }
        };
        new MethodChannel(messenger, "flutter/mousecursor", StandardMethodCodec.INSTANCE).setMethodCallHandler(handler);
    }
}

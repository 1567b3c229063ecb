/*
 * Registers a handler on the "flutter/deferredcomponent" method channel that never answers a call,
 * then fetches the FlutterInjector singleton.
 */
package flutter.platform;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.FlutterInjector;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import io.flutter.plugin.common.StandardMethodCodec;

public final class DeferredComponentChannel {
    public DeferredComponentChannel(BinaryMessenger messenger) {
        MethodChannel.MethodCallHandler handler = new MethodChannel.MethodCallHandler() {
            @Override
            public final void onMethodCall(
                    MethodCall call, MethodChannel.Result result) {
                // Calls on this channel are ignored.
            }
        };
        new MethodChannel(messenger, "flutter/deferredcomponent", StandardMethodCodec.INSTANCE).setMethodCallHandler(handler);

        // instance() builds a default injector if none exists yet, and getClass() makes the call
        // fail fast if it returned null.
        FlutterInjector.instance().getClass();

        new HashMap<>();
    }
}

/*
 * Serves the "flutter/restoration" method channel: "put" stores the received bytes in the data
 * field and "get" replies with a map holding them, while other methods get notImplemented.
 */
package flutter.platform;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import io.flutter.plugin.common.StandardMethodCodec;

public final class RestorationChannel {
    /**
     * Null until the first put; each later put replaces it.
     */
    public byte[] data;
    public final boolean enabled;

    public RestorationChannel(BinaryMessenger messenger) {
        MethodChannel channel = new MethodChannel(messenger, "flutter/restoration", StandardMethodCodec.INSTANCE);

        MethodChannel.MethodCallHandler handler = new MethodChannel.MethodCallHandler() {
            @Override
            public final void onMethodCall(
                    MethodCall call, MethodChannel.Result result) {
                String str = call.method;
                Object arguments = call.arguments;

                if (!str.equals("get")) {
                    if (!str.equals("put")) {
                        result.notImplemented();
                    } else {
                        RestorationChannel.this.data = (byte[]) arguments;
                        result.success(null);
                    }
                } else {
                    // No reply is sent while the flag is set.
                    if (!RestorationChannel.this.enabled) {
                        // A get before any put sends null as the data.
                        byte[] stored = RestorationChannel.this.data;
                        HashMap hashMap = new HashMap();
                        hashMap.put("enabled", Boolean.TRUE);
                        hashMap.put("data", stored);

                        result.success(hashMap);
                    }
                }
            }
        };

        // Set after the handler is built but before it is registered, so no call sees it
        // unassigned; because it is false, every get is answered.
        this.enabled = false;
        channel.setMethodCallHandler(handler);
    }
}

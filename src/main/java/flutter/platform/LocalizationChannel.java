/*
 * Exposes a "flutter/localization" method channel with the JSON codec whose one supported method
 * looks up a string resource through a pluggable LocalizationHandler, returning the handler's
 * string or an error reply.
 */
package flutter.platform;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

import io.flutter.plugin.common.JSONMethodCodec;

public final class LocalizationChannel {

    public final MethodChannel channel;

    /**
     * Read on each call rather than captured, so setting it after construction takes effect for
     * later calls without re-registering.
     */
    public LocalizationHandler handler;

    public interface LocalizationHandler {
        String getStringResource(String key, String locale);
    }

    public LocalizationChannel(BinaryMessenger messenger) {
        MethodChannel.MethodCallHandler handler = new MethodChannel.MethodCallHandler() {

            @Override
            public final void onMethodCall(
                    MethodCall call, MethodChannel.Result result) {
                // Nothing is answered until a handler is set.
                if (LocalizationChannel.this.handler == null) {
                    return;
                }

                String str = call.method;
                if (!str.equals("Localization.getStringResource")) {
                    result.notImplemented();
                } else {
                    Object obj = call.arguments;
                    try {
                        // getString throws JSONException when "key" is absent, which becomes the
                        // error reply below; an absent "locale" is passed on as null.
                        String string = ((JSONObject) obj).getString("key");
                        String string2 = ((JSONObject) obj).has("locale") ? ((JSONObject) obj).getString("locale") : null;
                        result.success(LocalizationChannel.this.handler.getStringResource(string, string2));
                    } catch (JSONException e) {
                        String message = e.getMessage();
                        // The error code is always the literal "error", with the exception text as
                        // message and no details.
                        result.error("error", message, null);
                    }
                }
            }
        };
        this.channel = new MethodChannel(messenger, "flutter/localization", JSONMethodCodec.INSTANCE);
        this.channel.setMethodCallHandler(handler);
    }
}

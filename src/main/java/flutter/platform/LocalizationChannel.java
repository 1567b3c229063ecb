package flutter.platform;

import androidx.appcompat.widget.x_2;

import org.json.JSONException;
import org.json.JSONObject;

import uf.StringDecoder;

public final class LocalizationChannel {

    public final jj.g_2 channel;

    public LocalizationHandler handler;

    public interface LocalizationHandler {
    }

    public LocalizationChannel(dj.a_2 messenger) {
        jj.g_2.b handler = new jj.g_2.b() {

            @Override
            public final void a(
                    x_2 call, jj.f_2 result) {
                // Nothing is answered until a handler is set.
                if (LocalizationChannel.this.handler == null) {
                    return;
                }

                String str = (String) call.a;
                if (!str.equals("Localization.getStringResource")) {
                    result.a.a(null);
                } else {
                    Object obj = call.b;
                    try {
                        String string = ((JSONObject) obj).getString("key");
                        String string2 = ((JSONObject) obj).has("locale") ? ((JSONObject) obj).getString("locale") : null;
                        result.a(((kj.a_2$a) LocalizationChannel.this.handler).a(string, string2));
                    } catch (JSONException e) {
                        String message = e.getMessage();
                        result.a.a(result.b.this$0.c.e(null, "error", message));
                    }
                }
            }
        };
        this.channel = new jj.g_2(messenger, "flutter/localization", StringDecoder.CODEC);
        this.channel.a(handler);
    }
}

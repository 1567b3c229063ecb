package flutter.platform;

import androidx.appcompat.widget.x_2;

import java.util.HashMap;

import jj.j_2;

public final class RestorationChannel {
    public byte[] data;
    public final boolean enabled;

    public RestorationChannel(dj.a_2 messenger) {
        jj.g_2 channel = new jj.g_2(messenger, "flutter/restoration", j_2.h);

        jj.g_2.b handler = new jj.g_2.b() {
            @Override
            public final void a(
                    x_2 call, jj.f_2 result) {
                String str = (String) call.a;
                Object arguments = call.b;

                if (!str.equals("get")) {
                    if (!str.equals("put")) {
                        result.a.a(null);
                    } else {
                        RestorationChannel.this.data = (byte[]) arguments;
                        result.a(null);
                    }
                } else {
                    // No reply is sent while the flag is set.
                    if (!RestorationChannel.this.enabled) {
                        byte[] stored = RestorationChannel.this.data;
                        HashMap hashMap = new HashMap();
                        hashMap.put("enabled", Boolean.TRUE);
                        hashMap.put("data", stored);

                        result.a(hashMap);
                    }
                }
            }
        };

        this.enabled = false;
        channel.a(handler);
    }
}

package flutter.platform;

import androidx.appcompat.widget.x_2;

import jj.j_2;

public final class SpellCheckChannel {
    public SpellCheckChannel(dj.a_2 messenger) {
        jj.g_2.b handler = new jj.g_2.b() {
            @Override
            public final void a(
                    x_2 call, jj.f_2 result) {
                // Calls on this channel are ignored.
            }
        };
        new jj.g_2(messenger, "flutter/spellcheck", j_2.h).a(handler);
    }
}

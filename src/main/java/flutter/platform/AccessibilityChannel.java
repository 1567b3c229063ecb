package flutter.platform;

public final class AccessibilityChannel {

    public AccessibilityChannel(dj.a_2 messenger) {
        jj.b.c_2 handler = new jj.b.c_2<Object>() {
            @Override
            public final void a(
                    Object message, jj.a_2 reply) {
                reply.d(null);
            }
        };
        new jj.b<>(messenger, "flutter/accessibility", jj.i_2.a).b(handler);
    }
}

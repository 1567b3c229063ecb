package flutter.platform;

import androidx.appcompat.widget.x_2;

/**
 * Answers every call with a null result.
 */
public final class NoOpChannelHandler implements jj.g_2.b {
    @Override
    public final void a(
            x_2 methodCall, jj.f_2 result) {
        result.a(null);
    }
}

package encoding;

import android.util.Base64;

/** Base64 text of bytes, on one line (FeedbackUtils puts it in the feedback request). */
public final class Base64Utils {
    private Base64Utils() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

package app.ezhealth.decode;

import android.content.res.AssetManager;

/**
 * The app's native asset decoder ("zoe"). Its library is not part of the project, so loading
 * fails here: {@link #loaded} stays false, and callers take their not-loaded path.
 */
public class Decoder {
    public static boolean loaded;

    public static boolean isLoaded;

    public static boolean isEnabled;

    public static native String getAllJsonNative(AssetManager assetManager, String fileName);

    public static native void decodeNative(byte[] buffer, int offset, int length, long address);

    static {
        try {
            System.loadLibrary("zoe");
            loaded = true;
        } catch (Exception | Error e) {
            e.printStackTrace();
            loaded = false;
        }
        isLoaded = loaded;
        isEnabled = loaded;
    }
}

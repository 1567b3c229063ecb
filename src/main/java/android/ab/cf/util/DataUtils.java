/*
 * Exposes two native string functions from pg-lib, which loads once at class initialization; a
 * load failure is printed, not thrown.
 */
package android.ab.cf.util;

import android.content.res.AssetManager;

public class DataUtils {
    public static native String getData(AssetManager assetManager, String filePath);

    public static native String getString(String params);

    static {
        try {
            System.loadLibrary("pg-lib");
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}

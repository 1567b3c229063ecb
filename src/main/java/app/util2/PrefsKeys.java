/*
 * Holds static string state and a LocaleKeyHolder. Its getCachedLocale computes a value through
 * StringTransformer.transform on a decoded string, stores it in cachedLocale and returns that
 * stored value on later calls.
 */
package app.util2;

import android.text.TextUtils;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp;

import strings.StringDecoder;
import text.StringTransformer;

public final class PrefsKeys {
    public static final PrefsKeys.LocaleKeyHolder holder;
    public static final String keyPrefix;
    public static String lastValue;
    public static String cachedLocale;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        holder = new LocaleKeyHolder();
        keyPrefix = StringDecoder.decode("", "");
        lastValue = "";
        // Because cachedLocale starts empty, the first getCachedLocale call computes the value.
        cachedLocale = "";
    }

    public static final class LocaleKeyHolder {
        public static String getCachedLocale(FastingApp app) {
            StringDecoder.decode("", "");
            // The test is for emptiness, so if transform yields null or an empty string, the next
            // call computes the value again.
            if (TextUtils.isEmpty(PrefsKeys.cachedLocale)) {
                String value = StringTransformer.transform(StringDecoder.decode("", ""), "");
                StringDecoder.decode("", "");
                PrefsKeys.cachedLocale = value;
            }

            return PrefsKeys.cachedLocale;
        }
    }
}

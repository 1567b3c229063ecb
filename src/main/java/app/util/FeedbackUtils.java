/*
 * Prepares feedback for FeedbackSender: buildFeedbackPayload hashes the email into an AES key,
 * encrypts the description plus a device report from getSystemInfo, and returns a form body of
 * subject, data and version fields. A failure in hashing or encryption yields null instead of a
 * partial body. flush() and logEvent() both end in AdManager's shared instance.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.view.compat.AdManager;

import app.util2.CalendarUtils;

import encoding.Base64Utils;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FeedbackUtils {
    /**
     * The result looks like subject=<URL-encoded email>&data=<Base64 ciphertext>&version=<cached
     * version code>.
     */
    public static String buildFeedbackPayload(Context context, String email, String description) {
        String empty = "";
        StringBuffer stringBuffer = new StringBuffer("subject=");
        stringBuffer.append(URLEncoder.encode(email));
        stringBuffer.append("&data=");
        // The key depends only on the email, so the same address always gives the same key.
        String digestText = "email=" + email;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(digestText.getBytes(), 0, digestText.getBytes().length);
            byte[] digest = instance.digest();
            if (digest != null) {
                StringBuffer hex = new StringBuffer(digest.length * 2);
                for (int i = 0; i < digest.length; i++) {
                    byte b = digest[i];
                    // Shifting then masking with 15 takes each nibble without sign extension: byte
                    // -1 (0xff) gives (-1 >> 4) & 15 = 15 and -1 & 15 = 15, so "ff".
                    hex.append("0123456789abcdef".charAt((b >> 4) & 15));
                    hex.append("0123456789abcdef".charAt(b & 15));
                }
                digestText = hex.toString();
            } else {
                digestText = empty;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            digestText = empty;
        }
        // MD5 gives 16 bytes, which is 32 hex chars, so this returns null only when hashing failed
        // and the text was set empty.
        if (digestText == null || digestText.equals(empty) || digestText.length() < 16) {
            return null;
        }
        // The first 16 hex chars of the digest serve as both AES key and IV.
        String key = digestText.substring(0, 16);
        String plainText = CalendarUtils.newBuilder(description, "\n\n").append(getSystemInfo(context)).toString();
        byte[] encrypted;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            String encode = Base64Utils.encode(plainText.getBytes("UTF-8"));
            // NoPadding needs whole 16-byte blocks, so NULs fill out the encoded text: length 40
            // gets 8 to reach 48, and length 48 gets a full 16 to reach 64. Base64 characters are
            // ASCII, so the char count equals the UTF-8 byte count.
            int padding = 16 - (encode.length() % 16);
            for (int i = 0; i < padding; i++) {
                encode = encode + '\0';
            }
            byte[] bytes = encode.getBytes("UTF-8");
            // Mode 1 is Cipher.ENCRYPT_MODE; 16 hex characters encode to 16 bytes, so this is
            // AES-128.
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(key.getBytes("UTF-8")));
            encrypted = cipher.doFinal(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            encrypted = null;
        }
        if (encrypted == null) {
            return null;
        }
        stringBuffer.append(Base64Utils.encode(encrypted));
        stringBuffer.append("&version=");
        InsightPrefs prefs = InsightPrefs.getInstance();
        // The version code is read from preferences once and then kept in the InsightPrefs
        // singleton.
        if (prefs.versionCode.equals("")) {
            prefs.versionCode = InsightPrefs.getPrefs(context).getString("version_code", "");
        }
        stringBuffer.append(prefs.versionCode);
        return stringBuffer.toString();
    }

    public static void flush() {
        AdManager.getInstance().show();
    }

    /** An article reader action (feedback, intro): counted the same way as flush(). */
    public static void logEvent() {
        flush();
    }

    public static String getSystemInfo(Context context) {
        // The output is a dashed line, then System info(Model: M, OS: R, Screen: WxH,
        // DDpi,lang_COUNTRY, Don't keep activites: off, zone, App:name), then the package name on
        // its own line.
        StringBuffer stringBuffer = new StringBuffer("------------------------------------------------\n");
        stringBuffer.append("System info(Model: ");
        stringBuffer.append(Build.MODEL);
        stringBuffer.append(", OS: ");
        stringBuffer.append(Build.VERSION.RELEASE);
        stringBuffer.append(", Screen: ");
        // Height comes from ScreenUtils, which on API 33 and above subtracts the navigation bar,
        // so W and H may not match the full panel.
        stringBuffer.append(ScreenUtils.getScreenWidth(context));
        stringBuffer.append("x");
        stringBuffer.append(ScreenUtils.getScreenHeight(context));
        stringBuffer.append(", ");
        stringBuffer.append(context.getResources().getDisplayMetrics().densityDpi);
        stringBuffer.append("Dpi,");
        Locale locale = context.getResources().getConfiguration().locale;
        stringBuffer.append(locale.getLanguage());
        stringBuffer.append("_");
        stringBuffer.append(locale.getCountry());
        stringBuffer.append(", Don't keep activites: ");
        stringBuffer.append(Settings.Global.getInt(context.getContentResolver(), "always_finish_activities", 0) == 0 ? "off" : "on");
        stringBuffer.append(", ");
        // The arguments mean standard time (no daylight offset) and TimeZone.SHORT, giving an
        // abbreviation rather than a full name.
        stringBuffer.append(TimeZone.getDefault().getDisplayName(false, 0));
        stringBuffer.append(", App:");
        InsightPrefs.getInstance();
        stringBuffer.append(InsightPrefs.getPrefs(context).getString("app_version_name", "not_set"));
        stringBuffer.append(")\n");
        stringBuffer.append(context.getPackageName());
        return stringBuffer.toString();
    }
}

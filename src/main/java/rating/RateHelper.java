/*
 * Prepares a RateConfig for an activity and opens the store listing: the constructor fills the
 * RTL, theme, store and message fields, and openStore launches a VIEW intent for the config's
 * store URL.
 */
package rating;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import app.config.RateConfig;

public final class RateHelper {
    public RateConfig config = null;

    public RateHelper(androidx.appcompat.app.AppCompatActivity activity, boolean dark) {
        config = new RateConfig();

        boolean rtlLanguage;
        try {
            // Any failure while reading the locale leaves rtlLanguage false, so the dialog falls
            // back to left-to-right.
            String language = activity.getResources().getConfiguration().locale.getLanguage().toLowerCase();
            rtlLanguage = language.equals("ar") || language.equals("iw")
                    || language.equals("fa") || language.equals("ur");
        } catch (Throwable e) {
            rtlLanguage = false;
            e.printStackTrace();
        }

        config.rtl = rtlLanguage;
        // True only when the manifest declares RTL support, in which case RateDialogFactory keeps
        // the standard layout and mirrors two images itself.
        config.appFlag = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_SUPPORTS_RTL)
                == ApplicationInfo.FLAG_SUPPORTS_RTL ? true : false;
        config.dismissed = false;
        config.dark = dark;
        // The URL points to the Play Store details page for this package, and storePackage limits
        // the intent to the Play Store app.
        config.storeUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        config.storePackage = "com.android.vending";
        config.message = activity.getResources().getString(R.string.rate_us_message);
    }

    public static void openStore(Context context, RateConfig config) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(config.storeUrl));
            // A null or empty package leaves the intent open to any app that handles the URL.
            if (!TextUtils.isEmpty(config.storePackage)) {
                intent.setPackage(config.storePackage);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            // Retry without restricting the intent to the store app
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(config.storeUrl));
                // The fallback adds FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                // context is not an Activity; if this also fails, the error is only logged.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }
}

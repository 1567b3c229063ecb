package model;

import android.content.Context;
import android.net.Uri;

/**
 * The query that PermissionLoader appends to the permission host's URL: the app's package, the package the guide
 * runs in, the app key and the system language.
 */
public class CheckRequest {
    public final String packageName;
    public final String localPackageName;
    public final String appKey;
    public final String language;

    public CheckRequest(Context context, String packageName, String localPackageName, String appKey) {
        this.packageName = packageName;
        this.localPackageName = localPackageName;
        this.appKey = appKey;
        this.language = app.permission.PermissionGuide.getLanguage();
    }

    @Override
    public String toString() {
        return new Uri.Builder()
                .appendQueryParameter("packageName", packageName)
                .appendQueryParameter("localPackageName", localPackageName)
                .appendQueryParameter("appKey", appKey)
                .appendQueryParameter("language", language)
                .build().toString();
    }
}

package model;

import android.content.Context;
import android.net.Uri;

/**
 * The online permission check that PermissionLoader sends: appended to the report URL, its text is the query with
 * the app's package name, its label and the app key.
 */
public class CheckRequest {
    public final String packageName;
    public final String localPackageName;
    public final String appKey;

    public CheckRequest(Context context, String packageName, String localPackageName, String appKey) {
        this.packageName = packageName;
        this.localPackageName = localPackageName;
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return "?packageName=" + Uri.encode(packageName) + "&localPackageName=" + Uri.encode(localPackageName)
                + "&appKey=" + Uri.encode(appKey);
    }
}

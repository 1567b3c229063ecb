/*
 * Turns a file path into a list of zero or one Uri for handing a file to other apps; a missing
 * file or any thrown exception gives an empty list.
 */
package app.util;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;

import java.io.File;
import java.util.ArrayList;

public final class FileUriUtils {
    public static ArrayList getFileUris(ArticleDetailActivity activity, String filePath) {
        ArrayList uris = new ArrayList();
        try {
            File file = new File(filePath);
            if (file.exists()) {
                Uri uri;
                // From API 24 a content Uri from FileProvider is used, with the authority read
                // once from the "file_provider" preference and cached in InsightPrefs.
                if (Build.VERSION.SDK_INT >= 24) {
                    InsightPrefs prefs = InsightPrefs.getInstance();
                    if (prefs.fileProvider.equals("")) {
                        prefs.fileProvider = InsightPrefs.getPrefs(activity).getString("file_provider", "");
                    }
                    uri = FileProvider.getUriForFile(activity, prefs.fileProvider, file);
                } else {
                    uri = Uri.fromFile(file);
                }
                uris.add(uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uris;
    }
}

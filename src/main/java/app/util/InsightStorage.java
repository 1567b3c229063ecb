/*
 * Picks the directory under the app's files/insight folder where saved insights live, based on the
 * "saved_insight" preference.
 */
package app.util;

import base.BaseActivity;

import java.io.File;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;

public final class InsightStorage {
    private static AtomicInteger newANumber = new AtomicInteger(0);

    public static File getInsightDir(BaseActivity insight) {
        int folderIndex = 1;
        InsightPrefs.getInstance();
        try {
            InsightPrefs.getInstance();
            // The preference is a '#'-separated list of a_b tokens; the first token with a equal
            // to 0 supplies b as the folder index, so "3_2#0_4" gives 4. A non-numeric part resets
            // the index to 1.
            StringTokenizer stringTokenizer = new StringTokenizer(InsightPrefs.getPrefs(insight).getString("saved_insight", ""), "#");
            while (true) {
                if (stringTokenizer.hasMoreElements()) {
                    String[] split = String.valueOf(stringTokenizer.nextElement()).split("_");
                    if (split.length > 1 && Integer.parseInt(split[0]) == 0) {
                        folderIndex = Integer.parseInt(split[1]);
                        break;
                    }
                } else {
                    break;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            folderIndex = 1;
        }
        String basePath = insight.getFilesDir() + "/insight/";
        File file = new File(basePath + "0");
        // Index 1 prefers an existing non-empty entry named plain 0; otherwise 0_<index> is used,
        // and it is created if absent.
        if (folderIndex == 1 && file.exists() && file.length() > 0) {
            return file;
        }
        File dir = new File(insight.getFilesDir() + "/insight/" + "0" + "_" + folderIndex);
        if (!dir.exists()) {
            dir.mkdirs();
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return dir;
    }
}

/*
 * Keeps a process-wide cache of the "insight" SharedPreferences file, reached through
 * getInstance(). Each getter loads its preference on first call and keeps it in a field, using -1
 * or "" to mean not loaded yet, so later changes made to the file elsewhere are not seen, while a
 * value stored as "" is reread on every call. Liked articles live as a JSON array of {id, status,
 * edit_time} objects under "liked_insight"; getLikedInsights parses them afresh and toggleLike
 * writes them back whole.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaldadex.insight.ui.detail.ArticleDetailActivity;

import model.LikedInsight;

import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InsightPrefs {
    public static InsightPrefs instance;
    public String appVersionName = "";
    public int actionBarType = -1;
    public int autoSecond = -1;
    public float cachedRatio = -1.0f;
    public int cachedSetting = -1;
    public int cachedLevel = -1;
    public String cachedDeviceId = "";
    public String fileProvider = "";
    public int darkMode = -1;
    /** The article pages' background mode (0 follows the page colour, 1 dark, else light); -1 until read. */
    public int progressMode = -1;
    public int debugMode = -1;
    /**
     * Cached copy of the liked-list JSON; toggleLike replaces it together with the stored value.
     */
    public String likedInsightJson = "";
    public String feedbackUrl = "";
    public String cachedToken = "";
    public int showIntro = -1;
    /**
     * Filled lazily by FeedbackUtils from "version_code".
     */
    public String versionCode = "";

    /**
     * Scans for the first entry with this id; it counts as liked only if its status is 1, and an
     * id with no entry is not liked.
     */
    public static boolean isLiked(BaseActivity activity, int id) {
        ArrayList likedInsights = getInstance().getLikedInsights(activity);
        boolean liked = false;
        for (int index = 0; index < likedInsights.size(); index++) {
            if (((LikedInsight) likedInsights.get(index)).id == id) {
                liked = ((LikedInsight) likedInsights.get(index)).status == 1;
                break;
            }
        }
        return liked;
    }

    /**
     * Creates the single instance on first call while holding the class lock, so concurrent first
     * calls cannot make two.
     */
    public static synchronized InsightPrefs getInstance() {
        InsightPrefs insightPrefs;
        synchronized (InsightPrefs.class) {
            if (instance == null) {
                instance = new InsightPrefs();
            }
            insightPrefs = instance;
        }
        return insightPrefs;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    public static SharedPreferences getPrefs(Context context) {
        try {
            return context.getSharedPreferences("insight", 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return context.getSharedPreferences("insight", 0);
        }
    }

    public final int getActionBarType(BaseActivity insight) {
        if (this.actionBarType == -1) {
            this.actionBarType = getPrefs(insight).getInt("action_bar_type", 0);
        }
        return this.actionBarType;
    }

    /**
     * Returns the stored value times 100; with nothing stored, the default 8 gives 800.
     */
    public final int getAutoSecond(ArticleDetailActivity articleDetailActivity) {
        if (this.autoSecond == -1) {
            this.autoSecond = getPrefs(articleDetailActivity).getInt("auto_second", 8);
        }
        return this.autoSecond * 100;
    }

    /**
     * With no URL stored this returns "" and reads the preference again on every call.
     */
    public final String getFeedbackUrl(Context context) {
        if (this.feedbackUrl.equals("")) {
            this.feedbackUrl = getPrefs(context).getString("url_auto_feedback", "");
        }
        return this.feedbackUrl;
    }

    /**
     * Builds new LikedInsight objects on every call, so changing them does not touch the cache.
     * Entries whose parsed id is -1 are left out, and malformed JSON yields an empty list while
     * the cached string is kept.
     */
    public final ArrayList getLikedInsights(BaseActivity activity) {
        ArrayList likedInsights = new ArrayList();
        try {
            if (this.likedInsightJson.equals("")) {
                this.likedInsightJson = getPrefs(activity).getString("liked_insight", "");
            }
            if (!this.likedInsightJson.equals("")) {
                JSONArray array = new JSONArray(this.likedInsightJson);
                for (int i = 0; i < array.length(); i++) {
                    LikedInsight likedInsight = new LikedInsight(array.getJSONObject(i));
                    if (likedInsight.id != -1) {
                        likedInsights.add(likedInsight);
                    }
                }
            }
        } catch (Exception e) {
            likedInsights.clear();
        }
        return likedInsights;
    }

    /**
     * The stored boolean is cached as 1 or 0; the default is false.
     */
    public final boolean isDarkMode(Context context) {
        if (this.darkMode == -1) {
            this.darkMode = getPrefs(context).getBoolean("dark_mode", false) ? 1 : 0;
            if (this.darkMode == 1) {
                return true;
            }
            return false;
        } else if (this.darkMode == 1) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isDebugMode(BaseActivity insight) {
        if (this.debugMode == -1) {
            this.debugMode = getPrefs(insight).getBoolean("debug_mode", false) ? 1 : 0;
            if (this.debugMode == 1) {
                return true;
            }
            return false;
        } else if (this.debugMode == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same caching as isDarkMode, but the intro is shown when nothing is stored.
     */
    public final boolean shouldShowIntro(ArticleDetailActivity articleDetailActivity) {
        if (this.showIntro == -1) {
            this.showIntro = getPrefs(articleDetailActivity).getBoolean("show_intro", true) ? 1 : 0;
            if (this.showIntro == 1) {
                return true;
            }
            return false;
        } else if (this.showIntro == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Flips the first entry with this id between status 0 and 1 (any status other than 0 becomes
     * 0) and stamps editTime, or appends a new liked entry when none exists; entries are never
     * removed. Example: [{id 5, status 1}] toggled for 5 becomes status 0, and toggling 7 then
     * appends {id 7, status 1}.
     */
    public final void toggleLike(BaseActivity activity, int id) {
        boolean found;
        ArrayList likedInsights = getInstance().getLikedInsights(activity);
        boolean initial = false;
        int index = 0;
        while (true) {
            if (index >= likedInsights.size()) {
                found = initial;
                break;
            } else if (((LikedInsight) likedInsights.get(index)).id == id) {
                if (((LikedInsight) likedInsights.get(index)).status == 0) {
                    ((LikedInsight) likedInsights.get(index)).status = 1;
                } else {
                    ((LikedInsight) likedInsights.get(index)).status = 0;
                }
                ((LikedInsight) likedInsights.get(index)).editTime = System.currentTimeMillis();
                found = true;
                break;
            } else {
                index++;
            }
        }
        if (!found) {
            LikedInsight likedInsight = new LikedInsight();
            likedInsight.id = id;
            likedInsight.status = 1;
            likedInsight.editTime = System.currentTimeMillis();
            likedInsights.add(likedInsight);
        }
        // The whole list is rewritten, so entries skipped while reading (id -1) drop out of
        // storage.
        JSONArray array = new JSONArray();
        for (int i = 0; i < likedInsights.size(); i++) {
            LikedInsight likedInsight = (LikedInsight) likedInsights.get(i);
            JSONObject object = new JSONObject();
            try {
                object.put("id", likedInsight.id);
                object.put("status", likedInsight.status);
                object.put("edit_time", likedInsight.editTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            array.put(object);
        }
        String json = array.toString();
        // Cache and preference are updated under the instance lock; apply() writes to disk
        // asynchronously.
        synchronized (this) {
            this.likedInsightJson = json;
            getPrefs(activity).edit().putString("liked_insight", json).apply();
        }
    }
}

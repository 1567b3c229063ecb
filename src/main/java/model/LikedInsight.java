package model;

import org.json.JSONObject;

/** One liked article as InsightPrefs keeps it (the "id", "status" and "edit_time" of its stored JSON). */
public class LikedInsight {
    public int id = -1;
    public int status;
    public long editTime;

    public LikedInsight() {
    }

    public LikedInsight(JSONObject json) {
        id = json.optInt("id", -1);
        status = json.optInt("status");
        editTime = json.optLong("edit_time");
    }
}

package util;

import android.content.Context;

import org.json.JSONObject;

import model.ReportResponse;
import time.DateFormatUtils;

/** PermissionLoader's helpers: reading the permission guide settings from JSON and the day of a time. */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /** The settings in json (the cached or fetched report); an empty one, code 0, when json is missing or unreadable. */
    public static ReportResponse parseResponse(Context context, String json) {
        ReportResponse response = new ReportResponse();
        try {
            JSONObject object = new JSONObject(json);
            response.code = object.optInt("code");
            fillCallback(context, response, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Fills response from one maker's settings. The vendor guides read no setting from it yet (VendorGuide only
     * keeps it), so no key is read here.
     */
    public static void fillCallback(Context context, ReportResponse response, JSONObject json) {
    }

    /** The day of millis as text (time.DateFormatUtils), for checking online once a day. */
    public static String formatDate(long millis) {
        return DateFormatUtils.formatDate(millis);
    }
}

package util;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import app.permission.PermissionGuide;
import model.ReportResponse;

/** The permission guide settings' helpers that PermissionLoader calls. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** The day of a time, so that PermissionLoader asks the host at most once a day. */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(time));
    }

    /** Keeps the maker's section of the settings. */
    public static void fillCallback(Context context, ReportResponse response, JSONObject section) {
        response.settings = section;
    }

    /** Reads a reply of the permission host (or its cached copy): its code and this maker's section. */
    public static ReportResponse parseResponse(Context context, String json) {
        ReportResponse response = new ReportResponse();
        if (TextUtils.isEmpty(json)) {
            return response;
        }
        try {
            JSONObject reply = new JSONObject(json);
            response.code = reply.optInt("code");
            String maker = PermissionGuide.getInstance().getMakerName().toLowerCase(Locale.ENGLISH);
            Iterator<String> keys = reply.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject section = reply.optJSONObject(key);
                if (section != null && TextUtils.equals(key.toLowerCase(Locale.ENGLISH), maker)) {
                    fillCallback(context, response, section);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}

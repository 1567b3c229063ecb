package model;

import org.json.JSONObject;

import guide.GuideCallback;

/**
 * The permission guide settings for this device's maker (PermissionLoader reads them from its cache, the app's
 * `permission` asset or the permission host's reply): the reply's code (200 when the host answered) and the maker's
 * section of the settings.
 */
public class ReportResponse implements GuideCallback {
    public int code;
    public JSONObject settings;
}

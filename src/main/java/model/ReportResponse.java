package model;

import guide.GuideCallback;

/**
 * The permission guide settings that PermissionLoader reads from its cache, the app's assets or the report server
 * (util.CoroutineUtils.parseResponse) and hands to PermissionGuide.initVendor; code is the server's answer code
 * (200 when the settings came back).
 */
public class ReportResponse implements GuideCallback {
    public int code;
}

package guide;

/**
 * The permission guide settings that PermissionLoader reads (from its cache, the app's assets or the server) and
 * hands to the vendor guides of PermissionGuide.initVendor.
 */
public interface GuideCallback {
}

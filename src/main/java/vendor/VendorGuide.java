package vendor;

import android.content.Context;

import guide.GuideCallback;
import guide.GuideInfo;

/**
 * The permission guides of one phone maker (PermissionGuide.initVendor picks one by brand): the auto-start, app-setting
 * (type 1) and overlay (type 2) guides. No maker's settings screen or guide page is named in the code, so a guide
 * carries its type alone until the guide settings fill it.
 */
public abstract class VendorGuide {
    protected final GuideCallback callback;

    protected VendorGuide(GuideCallback callback) {
        this.callback = callback;
    }

    public boolean isSupported(Context context) {
        return true;
    }

    public GuideInfo getAutoStartGuide(Context context) {
        return new GuideInfo(0);
    }

    public GuideInfo getAppSettingGuide(Context context) {
        return new GuideInfo(1);
    }

    public GuideInfo getOverlayGuide(Context context) {
        return new GuideInfo(2);
    }
}

package vendor;

import guide.GuideCallback;

/** The permission guides on Huawei phones (see VendorGuide). */
public class HuaweiGuide extends VendorGuide {
    public HuaweiGuide(GuideCallback callback) {
        super(callback);
    }
}

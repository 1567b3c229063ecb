package vendor;

import guide.GuideCallback;

/** The permission guides on Samsung phones (see VendorGuide). */
public class SamsungGuide extends VendorGuide {
    public SamsungGuide(GuideCallback callback) {
        super(callback);
    }
}

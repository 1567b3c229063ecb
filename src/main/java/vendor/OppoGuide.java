package vendor;

import guide.GuideCallback;

/** The permission guides on Oppo phones (see VendorGuide). */
public class OppoGuide extends VendorGuide {
    public OppoGuide(GuideCallback callback) {
        super(callback);
    }
}

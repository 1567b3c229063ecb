package vendor;

import guide.GuideCallback;

/** The permission guides on Sony phones (see VendorGuide). */
public class SonyGuide extends VendorGuide {
    public SonyGuide(GuideCallback callback) {
        super(callback);
    }
}

package vendor;

import guide.GuideCallback;

/** The permission guides on Vivo phones (see VendorGuide). */
public class VivoGuide extends VendorGuide {
    public VivoGuide(GuideCallback callback) {
        super(callback);
    }
}

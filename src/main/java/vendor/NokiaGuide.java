package vendor;

import guide.GuideCallback;

/** The permission guides on Nokia phones (see VendorGuide). */
public class NokiaGuide extends VendorGuide {
    public NokiaGuide(GuideCallback callback) {
        super(callback);
    }
}

package vendor;

import guide.GuideCallback;

/** The permission guides on Motorola phones (see VendorGuide). */
public class MotorolaGuide extends VendorGuide {
    public MotorolaGuide(GuideCallback callback) {
        super(callback);
    }
}

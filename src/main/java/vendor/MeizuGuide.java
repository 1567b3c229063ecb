package vendor;

import guide.GuideCallback;

/** The permission guides on Meizu phones (see VendorGuide). */
public class MeizuGuide extends VendorGuide {
    public MeizuGuide(GuideCallback callback) {
        super(callback);
    }
}

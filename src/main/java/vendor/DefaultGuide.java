package vendor;

import guide.GuideCallback;

/** The permission guides of a maker that has none of its own (see VendorGuide). */
public class DefaultGuide extends VendorGuide {
    public DefaultGuide(GuideCallback callback) {
        super(callback);
    }
}

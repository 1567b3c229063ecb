package vendor;

import guide.GuideCallback;

/** The permission guides on Lenovo (0) or ZTE (1) phones (see VendorGuide); {@code variant} tells the two apart. */
public class LenovoZteGuide extends VendorGuide {
    public final int variant;

    public LenovoZteGuide(GuideCallback callback, int variant) {
        super(callback);
        this.variant = variant;
    }
}

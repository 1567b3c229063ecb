package vendor;

import guide.GuideCallback;

/** The permission guides on Xiaomi (1) or Transsion/Infinix (0) phones (see VendorGuide); {@code variant} tells the two apart. */
public class XiaomiInfinixGuide extends VendorGuide {
    public final int variant;

    public XiaomiInfinixGuide(GuideCallback callback, int variant) {
        super(callback);
        this.variant = variant;
    }
}

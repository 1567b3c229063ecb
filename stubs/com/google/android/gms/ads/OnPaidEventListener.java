// Stand-in for play-services-ads (not served here): hears the revenue of a paid ad event. No ad is served, so it
// is never called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}

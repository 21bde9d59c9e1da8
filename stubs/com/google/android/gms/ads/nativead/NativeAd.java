// Stand-in for Google Mobile Ads (ad service not served here, no network): a loaded native ad
// (no creative content exists without the ad server).
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

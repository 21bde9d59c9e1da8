// Stand-in for Google Mobile Ads (ad service not served here, no network): loads a native ad for
// a non-blank ad unit id and hands it to the listener on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.listener = builder.listener;
    }

    public void loadAd(AdRequest adRequest) {
        // A blank id gets no callback, and any other id always gets a new ad, while the real
        // loader fetches one and can fail.
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return;
        }
        NativeAd ad = new NativeAd();
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(ad));
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

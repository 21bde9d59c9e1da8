// Stand-in for Google Mobile Ads (ad service not served here, no network): load fails for a blank
// ad unit id and succeeds otherwise; show reports the ad shown, then dismissed. Main-thread callbacks.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** AdRequest.ERROR_CODE_INVALID_REQUEST in the real library. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /**
     * No request is sent, unlike the real SDK: any non-blank unit id loads and a blank one fails
     * with code 1.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            LoadAdError error = new LoadAdError(ERROR_CODE_INVALID_REQUEST,
                    "Invalid request: the ad unit id is blank", ERROR_DOMAIN);
            main.post(() -> loadCallback.onAdFailedToLoad(error));
        } else {
            InterstitialAd ad = new LoadedAd(adUnitId, main);
            main.post(() -> loadCallback.onAdLoaded(ad));
        }
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class LoadedAd extends InterstitialAd {
        private final String adUnitId;
        private final Handler main;
        private FullScreenContentCallback callback;

        LoadedAd(String adUnitId, Handler main) {
            this.adUnitId = adUnitId;
            this.main = main;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Nothing is displayed and the activity is ignored; shown and dismissed come back to
            // back, where the real ad stays up until the user closes it.
            FullScreenContentCallback shownTo = callback;
            if (shownTo != null) {
                main.post(() -> {
                    shownTo.onAdShowedFullScreenContent();
                    shownTo.onAdDismissedFullScreenContent();
                });
            }
        }
    }
}

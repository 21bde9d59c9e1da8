// Stand-in for Google Mobile Ads (ad service not served here, no network): the error of a failed
// ad load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

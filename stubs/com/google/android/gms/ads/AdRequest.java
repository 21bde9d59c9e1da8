// Stand-in for Google Mobile Ads (ad service not served here, no network): an ad request (no
// targeting options are used by the app).
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

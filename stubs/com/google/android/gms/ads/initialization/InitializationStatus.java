// Stand-in for Google Mobile Ads (ad service not served here, no network): the status handed to
// OnInitializationCompleteListener (no mediation adapters here, so it holds nothing).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

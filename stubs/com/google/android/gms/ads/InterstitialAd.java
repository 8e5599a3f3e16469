// Stand-in for the ads SDK's InterstitialAd, which no registry here serves. There is no ad server
// here: no ad ever loads, and loadAd calls no listener, since CreateLogo asks again on every
// failure.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false here; the SDK's is true once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

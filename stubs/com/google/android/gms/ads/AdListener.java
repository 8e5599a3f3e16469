// Stand-in for the ads SDK's AdListener, which no registry here serves: the calls that CreateLogo
// overrides, doing nothing by default.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

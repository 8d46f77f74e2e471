// Stand-in for the ad service's InterstitialAd: the ad service is not rebuilt here; this only lets the app run.
// There is nothing to fetch, so loadAd makes it loaded, and show() uses the ad up until the next loadAd.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Marks the ad loaded at once, unlike the real one, which fetches it asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}

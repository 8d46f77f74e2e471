// Stand-in for the ad service's MobileAds: the ad service is not rebuilt here; this only lets the app run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here, unlike the real MobileAds, which starts the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}

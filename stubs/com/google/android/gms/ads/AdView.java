// Stand-in for the ad service's banner AdView: the ad service is not rebuilt here; this only lets the app run.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, unlike the real AdView, which fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}

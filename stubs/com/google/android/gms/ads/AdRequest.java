// Stand-in for the ad service's AdRequest: the ad service is not rebuilt here; this only lets the app run.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

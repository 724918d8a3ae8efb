// Stand-in for Google Mobile Ads (AdMob): SDK start-up. The stand-in has no ad server to reach, so
// there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}

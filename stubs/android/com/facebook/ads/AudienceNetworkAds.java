// Stand-in for Meta Audience Network (com.facebook.ads): SDK start-up. The stand-in has no ad
// server to reach, so there is nothing to start.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}

// Stand-in for the app's addition to strongSwan's Utils: density-independent pixels to pixels.
package org.strongswan.android.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

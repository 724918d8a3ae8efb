// Stand-in for the one support-library call (support-compat's ViewCompat.postInvalidateOnAnimation)
// that the FillableLoaders AAR makes; the app is on AndroidX, which has the same call under androidx.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}

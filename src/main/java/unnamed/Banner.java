/*
 * An immutable holder that pairs a loaded banner with its single ad view.
 */
package unnamed;

import android.view.View;

/**
 * A loaded banner ad: the ad view that BannerHelper puts in a screen's banner container.
 */
public class Banner {

    public final View view;

    public Banner(View view) {
        this.view = view;
    }
}

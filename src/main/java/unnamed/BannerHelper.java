/*
 * Moves a banner's ad view into a container, detaching it from any earlier parent first.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows a loaded banner in a screen's banner container, in place of what it held.
 */
public class BannerHelper {

    public void showBanner(Banner banner, View container) {
        ViewGroup group = (ViewGroup) container;
        // addView throws if the view still has a parent, so the view is removed from its old
        // parent here first.
        if (banner.view.getParent() != null) ((ViewGroup) banner.view.getParent()).removeView(banner.view);
        group.removeAllViews();
        group.addView(banner.view);
        group.setVisibility(View.VISIBLE);
    }
}

/*
 * bind casts the given view to FrameLayout and stores it in both fields, so getRoot and
 * rootViewInterstitial are the same view. A root of any other type throws ClassCastException. No
 * child is looked up, so bind never fails over missing ids.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.master.unblockweb.R;

/**
 * View binding of activity_interstitial.xml, written in the form the Android build generates.
 */
public final class RootViewInterstitial implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout rootViewInterstitial;

    private RootViewInterstitial(@NonNull FrameLayout rootView, @NonNull FrameLayout rootViewInterstitial) {
        this.rootView = rootView;
        this.rootViewInterstitial = rootViewInterstitial;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RootViewInterstitial bind(@NonNull View rootView) {
        return new RootViewInterstitial((FrameLayout) rootView, (FrameLayout) rootView);
    }
}

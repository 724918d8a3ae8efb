/*
 * bind casts the root to LinearLayout, passes the view under app_bar through AppBar.bind, and
 * finds a RangeSeekBar, a FrameLayout and a RecyclerView by id. The constructor keeps all four in
 * public fields, and getRoot returns the root.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.master.unblockweb.R;
import com.master.unblockweb.presentation.global.view.RangeSeekBar;
import unnamed.AppBar;

/**
 * View binding of fragment_location_premium.xml, written in the form the Android build generates.
 */
public final class FragmentLocationPremiumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBar appBar;
    /**
     * Declared as RangeSeekBar; the view with id loading_animation must be of that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final RangeSeekBar loadingAnimation;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final RecyclerView locationList;

    private FragmentLocationPremiumBinding(@NonNull LinearLayout rootView, @NonNull AppBar appBar, @NonNull RangeSeekBar loadingAnimation, @NonNull FrameLayout loadingView, @NonNull RecyclerView locationList) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.loadingAnimation = loadingAnimation;
        this.loadingView = loadingView;
        this.locationList = locationList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationPremiumBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor order; each found view is cast to its parameter type,
        // so a view of the wrong class under an id fails here rather than later.
        return new FragmentLocationPremiumBinding((LinearLayout) rootView,
                AppBar.bind(rootView.findViewById(R.id.app_bar)),
                rootView.findViewById(R.id.loading_animation),
                rootView.findViewById(R.id.loading_view),
                rootView.findViewById(R.id.location_list));
    }
}

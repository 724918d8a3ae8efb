/*
 * bind casts the root to LinearLayout and finds nine children by id in its subtree, passing the
 * one under app_bar_vpn through AppBar.bind first. It hands them to the private constructor, which
 * keeps each in a public final field. getRoot returns the root for the fragment to show; beyond
 * these references, nothing is shared.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.master.unblockweb.R;
import com.master.unblockweb.presentation.global.view.RangeSeekBar;
import unnamed.AppBar;

/**
 * View binding of fragment_location_basic.xml, written in the form the Android build generates.
 */
public final class FragmentLocationBasicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout animationContainer;
    /**
     * Declared as RangeSeekBar, so the view under animation_view must be that class or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RangeSeekBar animationView;
    /**
     * Holds AppBar.bind's result for the view under app_bar_vpn.
     */
    @NonNull
    public final AppBar appBarVpn;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final LinearLayout llPremium;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabs;

    private FragmentLocationBasicBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout animationContainer, @NonNull RangeSeekBar animationView, @NonNull AppBar appBarVpn, @NonNull FrameLayout bottomContainer, @NonNull FrameLayout contentContainer, @NonNull FrameLayout headerContainer, @NonNull LinearLayout llPremium, @NonNull ViewPager pager, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.animationContainer = animationContainer;
        this.animationView = animationView;
        this.appBarVpn = appBarVpn;
        this.bottomContainer = bottomContainer;
        this.contentContainer = contentContainer;
        this.headerContainer = headerContainer;
        this.llPremium = llPremium;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationBasicBinding bind(@NonNull View rootView) {
        // Four FrameLayouts sit among the arguments, so their order must follow the constructor's
        // parameters exactly: animation, bottom, content, header. Swapping two would still compile
        // and put one container in another's field.
        return new FragmentLocationBasicBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.animation_container),
                rootView.findViewById(R.id.animation_view),
                AppBar.bind(rootView.findViewById(R.id.app_bar_vpn)),
                rootView.findViewById(R.id.bottom_container),
                rootView.findViewById(R.id.content_container),
                rootView.findViewById(R.id.header_container),
                rootView.findViewById(R.id.ll_premium),
                rootView.findViewById(R.id.pager),
                rootView.findViewById(R.id.tabs));
    }
}

/*
 * Connects AdNativeAdmobDialog to its inflated layout by finding the ad container and the two
 * buttons in the source view and routing their clicks to rate and later. Every lookup is required,
 * so a layout missing any of these ids fails at construction, and the error message includes the
 * quoted description. unbind reverses this work once, clearing the dialog's field and both click
 * listeners.
 */
package com.ralvidor.connect.dialogs;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdNativeAdmobDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private AdNativeAdmobDialog target;

    /**
     * These button views are kept only so unbind can remove their listeners.
     */
    private View rateView;
    private View laterView;

    public AdNativeAdmobDialog_ViewBinding(AdNativeAdmobDialog target, View source) {
        this.target = target;

        View view;
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.native_ads_container, "field 'mAdContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.disconnect, "method 'rate'");
        rateView = view;
        // The debouncing listener ignores further clicks until the next frame, so rapid taps do
        // not call rate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.rate();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'later'");
        laterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.later();
            }
        });
    }

    @Override
    public void unbind() {
        AdNativeAdmobDialog target = this.target;
        // A second call throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdContainer = null;

        // Removing the listeners releases the anonymous instances that capture the dialog.
        rateView.setOnClickListener(null);
        rateView = null;
        laterView.setOnClickListener(null);
        laterView = null;
    }
}

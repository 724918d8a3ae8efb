/*
 * bind casts the root to LinearLayout and finds two ImageViews, two TextViews and a RangeSeekBar
 * by id. The private constructor stores them in public final fields, and getRoot returns the root.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.master.unblockweb.R;
import com.master.unblockweb.presentation.global.view.RangeSeekBar;

/**
 * View binding of fragment_splash.xml, written in the form the Android build generates.
 */
public final class FragmentSplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView circleLogoImageView;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final TextView labelLoadingTextView;
    /**
     * Declared as RangeSeekBar, so the view under loading_seek_bar must be that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final RangeSeekBar loadingSeekBar;
    @NonNull
    public final TextView textLogoTextView;

    private FragmentSplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView circleLogoImageView,
            @NonNull ImageView imageLogo, @NonNull TextView labelLoadingTextView,
            @NonNull RangeSeekBar loadingSeekBar, @NonNull TextView textLogoTextView) {
        this.rootView = rootView;
        this.circleLogoImageView = circleLogoImageView;
        this.imageLogo = imageLogo;
        this.labelLoadingTextView = labelLoadingTextView;
        this.loadingSeekBar = loadingSeekBar;
        this.textLogoTextView = textLogoTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSplashBinding bind(@NonNull View rootView) {
        // The two ImageViews share a type, and so do the two TextViews. Swapping
        // circle_logo_image_view with image_logo, or the two text ids, would still compile and
        // fill the wrong fields, so keep the order of the constructor's parameters.
        return new FragmentSplashBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.circle_logo_image_view),
                rootView.findViewById(R.id.image_logo),
                rootView.findViewById(R.id.label_loading_text_view),
                rootView.findViewById(R.id.loading_seek_bar),
                rootView.findViewById(R.id.text_logo_text_view));
    }
}

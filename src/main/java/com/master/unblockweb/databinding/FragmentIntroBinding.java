/*
 * bind casts the root to LinearLayout and finds the next button and the ViewPager by id in its
 * subtree. The private constructor stores them as public fields, and getRoot returns the root.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.master.unblockweb.R;

/**
 * View binding of fragment_intro.xml, written in the form the Android build generates.
 */
public final class FragmentIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ViewPager viewPager;

    private FragmentIntroBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroBinding bind(@NonNull View rootView) {
        // Each result is cast to its parameter's type, so an id bound to a view of another class
        // throws ClassCastException here.
        return new FragmentIntroBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.next_button),
                rootView.findViewById(R.id.view_pager));
    }
}

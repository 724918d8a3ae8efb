/*
 * Holds the main screen's root LinearLayout and returns it through getRoot; bind only casts the
 * given view and looks up no children.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the main screen's content in activity_main.xml (root_view_main), written in the
 * form the Android build generates.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    private ActivityMainBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view passed in is not a LinearLayout.
        return new ActivityMainBinding((LinearLayout) rootView);
    }
}

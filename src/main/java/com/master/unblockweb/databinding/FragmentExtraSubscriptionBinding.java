/*
 * bind looks up a close ImageView and a RecyclerView by id and refuses to build the binding if
 * either is absent, throwing before the constructor runs. getRoot returns the root LinearLayout.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.master.unblockweb.R;

/**
 * View binding of fragment_extra_subscription.xml, written in the form the Android build generates.
 */
public final class FragmentExtraSubscriptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final RecyclerView rvExtraTree;

    private FragmentExtraSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull RecyclerView rvExtraTree) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.rvExtraTree = rvExtraTree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExtraSubscriptionBinding bind(@NonNull View rootView) {
        // Checked in field order: if both ids are missing, the message names btn_close only.
        ImageView btnClose = rootView.findViewById(R.id.btn_close);
        if (btnClose == null) {
            // getResourceName gives the full package:type/entry name of the id, so the message
            // names the missing view rather than a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
        }
        RecyclerView rvExtraTree = rootView.findViewById(R.id.rv_extra_tree);
        if (rvExtraTree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_extra_tree));
        }
        // The root cast comes last, so a root of another class throws ClassCastException only
        // after both children have been found.
        return new FragmentExtraSubscriptionBinding((LinearLayout) rootView, btnClose, rvExtraTree);
    }
}

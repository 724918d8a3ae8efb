/*
 * bind casts the given root to LinearLayout and finds the two buttons by id in its subtree. The
 * constructor then stores them in public fields for the fragment to use, and getRoot returns the
 * same root view that was passed to bind.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.master.unblockweb.R;

/**
 * View binding of fragment_debug_panel_root_list.xml, written in the form the Android build generates.
 */
public final class FragmentDebugPanelRootListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button serverConfigsButton;

    private FragmentDebugPanelRootListBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton, @NonNull Button serverConfigsButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.serverConfigsButton = serverConfigsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugPanelRootListBinding bind(@NonNull View rootView) {
        // findViewById is generic, so each result is cast to the parameter's type; a view of
        // another class under that id throws ClassCastException here.
        return new FragmentDebugPanelRootListBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.close_button),
                rootView.findViewById(R.id.server_configs_button));
    }
}

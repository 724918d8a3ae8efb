/*
 * bind casts the root to LinearLayout and finds a back button, a RecyclerView, a SwitchCompat and
 * a TextView by id in its subtree. The private constructor stores them as public final fields, and
 * getRoot returns the root unchanged.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.master.unblockweb.R;

/**
 * View binding of fragment_debug_server_config_list.xml, written in the form the Android build generates.
 */
public final class FragmentDebugServerConfigListBinding implements ViewBinding {
    /**
     * Private; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button buttonBack;
    @NonNull
    public final RecyclerView recyclerServers;
    @NonNull
    public final SwitchCompat switchChecked;
    @NonNull
    public final TextView textSelectedCountries;

    private FragmentDebugServerConfigListBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBack, @NonNull RecyclerView recyclerServers, @NonNull SwitchCompat switchChecked, @NonNull TextView textSelectedCountries) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.recyclerServers = recyclerServers;
        this.switchChecked = switchChecked;
        this.textSelectedCountries = textSelectedCountries;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugServerConfigListBinding bind(@NonNull View rootView) {
        // Arguments go in the constructor's parameter order; each found view is cast to its
        // parameter's type, so an id pointing at a view of another class throws ClassCastException
        // rather than binding the wrong widget.
        return new FragmentDebugServerConfigListBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.button_back),
                rootView.findViewById(R.id.recycler_servers),
                rootView.findViewById(R.id.switch_checked),
                rootView.findViewById(R.id.text_selected_countries));
    }
}

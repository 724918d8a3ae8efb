/*
 * bind casts the root to LinearLayout, passes the view found under app_bar through AppBar.bind and
 * finds a RecyclerView, keeping both in public fields; getRoot returns the root.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.master.unblockweb.R;
import unnamed.AppBar;

/**
 * View binding of fragment_languages.xml, written in the form the Android build generates.
 */
public final class FragmentLanguagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppBar appBar;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentLanguagesBinding(@NonNull LinearLayout rootView, @NonNull AppBar appBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLanguagesBinding bind(@NonNull View rootView) {
        // The appBar field receives AppBar.bind's result for the view under app_bar, while the
        // RecyclerView is found directly by id in the root's subtree.
        return new FragmentLanguagesBinding((LinearLayout) rootView,
                AppBar.bind(rootView.findViewById(R.id.app_bar)),
                rootView.findViewById(R.id.recycler_view));
    }
}

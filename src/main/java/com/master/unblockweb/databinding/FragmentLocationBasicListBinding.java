/*
 * The layout's root is itself the RecyclerView, so bind does no lookups. It casts the given view
 * once per argument and stores the same object as both rootView and recyclerView, and getRoot
 * returns it.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.master.unblockweb.R;

/**
 * View binding of fragment_location_basic_list.xml, written in the form the Android build generates.
 */
public final class FragmentLocationBasicListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentLocationBasicListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocationBasicListBinding bind(@NonNull View rootView) {
        // Both arguments are the same view; a root of any other class throws ClassCastException on
        // the first cast.
        return new FragmentLocationBasicListBinding((RecyclerView) rootView,
                (RecyclerView) rootView);
    }
}

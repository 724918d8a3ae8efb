/*
 * bind casts the root to LinearLayout and finds an ImageView and two TextViews by id. The
 * constructor stores them in public fields, and getRoot returns the root.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.master.unblockweb.R;

/**
 * View binding of fragment_intro_content.xml, written in the form the Android build generates.
 */
public final class FragmentIntroContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView title;

    private FragmentIntroContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroContentBinding bind(@NonNull View rootView) {
        // message and title are both TextViews, so their arguments must stay in constructor order;
        // if they were swapped, the code would still compile and each field would hold the other
        // view.
        return new FragmentIntroContentBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.icon),
                rootView.findViewById(R.id.message),
                rootView.findViewById(R.id.title));
    }
}

/*
 * bind casts the root to LinearLayout and looks up four buttons by id, which the constructor keeps
 * as public final fields; getRoot hands back the root.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.master.unblockweb.R;

/**
 * View binding of fragment_debug_user_type.xml, written in the form the Android build generates.
 */
public final class FragmentDebugUserTypeBinding implements ViewBinding {
    /**
     * Private; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button backButton;
    @NonNull
    public final Button freeButton;
    @NonNull
    public final Button otherButton;
    @NonNull
    public final Button premiumButton;

    private FragmentDebugUserTypeBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull Button freeButton, @NonNull Button otherButton, @NonNull Button premiumButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.freeButton = freeButton;
        this.otherButton = otherButton;
        this.premiumButton = premiumButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDebugUserTypeBinding bind(@NonNull View rootView) {
        // All four children are Buttons, so swapping two arguments would still compile and bind
        // one id to another field; the order must follow the constructor's parameters: back, free,
        // other, premium.
        return new FragmentDebugUserTypeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.back_button),
                rootView.findViewById(R.id.free_button),
                rootView.findViewById(R.id.other_button),
                rootView.findViewById(R.id.premium_button));
    }
}

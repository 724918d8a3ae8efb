/*
 * bind takes one view, which must be a FrameLayout or a ClassCastException follows. It keeps that
 * view as both the root and rootViewPlans. With no child lookups, nothing inside the layout is
 * checked.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.master.unblockweb.R;

/**
 * View binding of activity_tree_plans_premium.xml, written in the form the Android build generates.
 */
public final class RootViewPlans implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout rootViewPlans;

    private RootViewPlans(@NonNull FrameLayout rootView, @NonNull FrameLayout rootViewPlans) {
        this.rootView = rootView;
        this.rootViewPlans = rootViewPlans;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RootViewPlans bind(@NonNull View rootView) {
        return new RootViewPlans((FrameLayout) rootView, (FrameLayout) rootView);
    }
}

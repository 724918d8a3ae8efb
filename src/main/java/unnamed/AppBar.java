/*
 * Holds the views of an app bar whose root is a LinearLayout and exposes its toolbar and divider.
 * bind looks both views up by id under the given root, and getRoot returns that root to
 * ViewBinding callers.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.master.unblockweb.R;

/**
 * View binding of app_bar_location.xml, written in the form the Android build generates.
 */
public final class AppBar implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View toolbarDivider;

    private AppBar(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBar bind(@NonNull View rootView) {
        // bind performs no checks. A root that is not a LinearLayout throws ClassCastException at
        // this cast.
        return new AppBar((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.toolbar_divider));
    }
}

/*
 * inflate builds toolbar.xml and hands the result to bind. bind looks up the back button and title
 * under the root and throws if either is missing. The root itself is the Toolbar that getRoot
 * returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.master.unblockweb.R;

/**
 * View binding of toolbar.xml (the main screen's toolbar), written in the form the Android build
 * generates.
 */
public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageButton buttonBack;
    @NonNull
    public final TextView toolbarTitle;

    private ToolbarBinding(@NonNull Toolbar toolbar, @NonNull ImageButton buttonBack, @NonNull TextView toolbarTitle) {
        this.toolbar = toolbar;
        this.buttonBack = buttonBack;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return toolbar;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so the toolbar root is returned
        // rather than the parent. With attachToParent true, a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception below names exactly the view that
        // was not found.
        int id = R.id.toolbar_main_back;
        ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
        if (buttonBack != null) {
            id = R.id.toolbar_main_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle != null) {
                // The cast requires the root view to be a Toolbar; any other type throws
                // ClassCastException.
                return new ToolbarBinding((Toolbar) rootView, buttonBack, toolbarTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

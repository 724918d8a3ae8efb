/*
 * Binds the main screen's drawer, the included toolbar and home layouts, the servers list and the
 * version label. inflate inflates the layout and hands the root to bind. bind walks the ids in a
 * fixed order and wraps the two included layouts in their own bindings; it builds the object only
 * when every view is found. The id variable always holds the id last looked up, so the single
 * throw at the end names the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.master.unblockweb.R;

/**
 * View binding of fragment_main_main.xml (the main screen: drawer, toolbar, the connect screen
 * fragment_home and the menu list), written in the form the Android build generates.
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * These are bindings of included layouts, and their inner views are reached through them.
     */
    @NonNull
    public final ToolbarBinding layoutToolbarInclude;
    @NonNull
    public final HomeFragmentBinding layoutMain;
    @NonNull
    public final RecyclerView listServers;
    @NonNull
    public final TextView textMenuVersion;

    private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull DrawerLayout drawerLayout,
            @NonNull ToolbarBinding layoutToolbarInclude, @NonNull HomeFragmentBinding layoutMain,
            @NonNull RecyclerView listServers, @NonNull TextView textMenuVersion) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.layoutToolbarInclude = layoutToolbarInclude;
        this.layoutMain = layoutMain;
        this.listServers = listServers;
        this.textMenuVersion = textMenuVersion;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent,
        // while parent still supplies layout params. When attaching is asked for it is done by
        // hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_main_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        int id = R.id.drawer_layout_main;
        // ViewBindings.findChildViewById searches below rootView's children and never matches
        // rootView itself. It returns null when nothing matches, which sends control to the throw.
        DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
        if (drawerLayout != null) {
            id = R.id.layout_toolbar_include;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // Each included view is wrapped in its own binding as soon as it is found, so
                // whatever checks those bindings make run before the remaining lookups.
                ToolbarBinding layoutToolbarInclude = ToolbarBinding.bind(toolbar);
                id = R.id.layout_main;
                View main = ViewBindings.findChildViewById(rootView, id);
                if (main != null) {
                    HomeFragmentBinding layoutMain = HomeFragmentBinding.bind(main);
                    id = R.id.list_servers;
                    RecyclerView listServers = ViewBindings.findChildViewById(rootView, id);
                    if (listServers != null) {
                        id = R.id.text_menu_version;
                        TextView textMenuVersion = ViewBindings.findChildViewById(rootView, id);
                        if (textMenuVersion != null) {
                            return new FragmentMainBinding((FrameLayout) rootView, drawerLayout, layoutToolbarInclude,
                                    layoutMain, listServers, textMenuVersion);
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed. Example: if list_servers is missing, the message
        // names list_servers, not drawer_layout_main.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

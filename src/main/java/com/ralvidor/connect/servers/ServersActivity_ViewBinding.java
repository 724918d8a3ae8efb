/*
 * Fills ServersActivity's toolbar, list, back icon, title and go-premium fields from its layout.
 * It routes clicks on the left toolbar icon to toolbarLeftIconClick, and unbind undoes both steps.
 * All lookups are required, so a missing id fails at construction and names the field.
 */
package com.ralvidor.connect.servers;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServersActivity_ViewBinding extends BaseAppActivity_ViewBinding
{
    private ServersActivity target;
    /**
     * Kept so unbind can remove the click listener.
     */
    private View toolbarLeftIconView;

    public ServersActivity_ViewBinding(final ServersActivity target, View view) {
        super(target, view);

        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mServerRecyclerView = Utils.findRequiredViewAsType(view, R.id.server_list, "field 'mServerRecyclerView'", RecyclerView.class);
        // This id backs both a field and a click method, so the view is found once as a plain
        // View. castView then checks that it is an ImageButton before storing it in the field.
        View toolbarLeftIconView = Utils.findRequiredView(view, R.id.toolbar_left_icon_image_button, "field 'toolbarLeftIcon' and method 'toolbarLeftIconClick'");
        target.toolbarLeftIcon = Utils.castView(toolbarLeftIconView, R.id.toolbar_left_icon_image_button, "field 'toolbarLeftIcon'", ImageButton.class);
        // The local variable shadows the field of the same name. This assignment is what makes the
        // view reachable from unbind.
        this.toolbarLeftIconView = toolbarLeftIconView;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap triggers the
        // back action once.
        toolbarLeftIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.toolbarLeftIconClick();
            }

        });
        target.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.tvGoPremium = Utils.findRequiredViewAsType(view, R.id.go_premium, "field 'tvGoPremium'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ServersActivity target = this.target;
        // Calling unbind twice throws rather than silently repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mToolbar = null;
        target.mServerRecyclerView = null;
        target.toolbarLeftIcon = null;
        target.mToolbarTitle = null;
        target.tvGoPremium = null;

        // Detaching the listener means a click after unbind cannot reach the cleared activity.
        toolbarLeftIconView.setOnClickListener(null);
        toolbarLeftIconView = null;

        super.unbind();
    }
}

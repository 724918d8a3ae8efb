/*
 * ButterKnife binding that fills the icon and name fields of a simple menu row holder from its row
 * view and clears them on unbind. The constructor throws if a view is missing or of the wrong
 * type, and a second unbind throws IllegalStateException.
 */
package com.ralvidor.connect.main.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class MenuAdapter$SimpleMenuHolder_ViewBinding implements Unbinder {
    private MenuAdapter.SimpleMenuHolder target;

    public MenuAdapter$SimpleMenuHolder_ViewBinding(MenuAdapter.SimpleMenuHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        // Local copy kept so the fields can still be cleared after the binding drops its target.
        MenuAdapter.SimpleMenuHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
    }
}

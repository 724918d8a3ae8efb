/*
 * ButterKnife binding for the Wi-Fi menu row holder: it looks up the icon, drop-down arrow, name,
 * expandable description layout and custom switch by id and assigns them to the holder, then nulls
 * all five on unbind. Each lookup throws when the view is absent or not of the requested type, so
 * the menu_wifi_item layout must contain all five ids.
 */
package com.ralvidor.connect.main.menu;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;
import com.ralvidor.connect.custom.CustomSwitch;

import butterknife.internal.Utils;

public class MenuAdapter$WIFIMenuHolder_ViewBinding implements Unbinder {
    private MenuAdapter.WIFIMenuHolder target;

    public MenuAdapter$WIFIMenuHolder_ViewBinding(MenuAdapter.WIFIMenuHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", AppCompatImageView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // The holder's checkBoxLayout field is the view with id description_layout, the part shown
        // and hidden when the row expands or collapses.
        target.checkBoxLayout = Utils.findRequiredViewAsType(source, R.id.description_layout, "field 'checkBoxLayout'", ConstraintLayout.class);
        target.wifiSwitch = Utils.findRequiredViewAsType(source, R.id.switchShowWifiNotification, "field 'wifiSwitch'", CustomSwitch.class);
    }

    @Override
    public void unbind() {
        MenuAdapter.WIFIMenuHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above.
        this.target = null;

        target.icon = null;
        target.arrow = null;
        target.name = null;
        target.checkBoxLayout = null;
        target.wifiSwitch = null;
    }
}

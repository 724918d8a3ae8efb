/*
 * ButterKnife binding for HomeFragment that builds on the base binding. The superclass constructor
 * first wires the two click handlers, then this constructor looks up eight views by id and assigns
 * them to the fragment's fields, throwing if a view is missing or of the wrong type. unbind nulls
 * those fields and then calls the base unbind, which clears the click listeners.
 */
package com.ralvidor.connect.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding extends BaseHomeFragment_ViewBinding {
    /**
     * Separate from the superclass's own target field, so each class detects a repeated unbind by
     * itself.
     */
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mServerCountryFlag = Utils.findRequiredViewAsType(source, R.id.server_country_flag, "field 'mServerCountryFlag'", ImageView.class);
        target.mServerCountryName = Utils.findRequiredViewAsType(source, R.id.current_server, "field 'mServerCountryName'", TextView.class);
        // btn_connect is also bound for clicks by the superclass; here the same view is kept as an
        // ImageView so its state image can be changed.
        target.mConnectStation = Utils.findRequiredViewAsType(source, R.id.btn_connect, "field 'mConnectStation'", ImageView.class);
        target.mConnectionState = Utils.findRequiredViewAsType(source, R.id.connectionState, "field 'mConnectionState'", TextView.class);
        target.mCircleInnerConnecting = Utils.findRequiredViewAsType(source, R.id.circle_inner_connecting, "field 'mCircleInnerConnecting'", ImageView.class);
        target.mCircleOutConnecting = Utils.findRequiredViewAsType(source, R.id.circle_out_connecting, "field 'mCircleOutConnecting'", ImageView.class);
        target.containerTimer = Utils.findRequiredView(source, R.id.fragment_home_container_timer_connect_linear_layout, "field 'containerTimer'");
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.fragment_home_timer_connect_text_view, "field 'tvTimer'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Checked before super.unbind, so a second call throws here before the base class is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mServerCountryFlag = null;
        target.mServerCountryName = null;
        target.mConnectStation = null;
        target.mConnectionState = null;
        target.mCircleInnerConnecting = null;
        target.mCircleOutConnecting = null;
        target.containerTimer = null;
        target.tvTimer = null;

        // Called last; it nulls the base target and clears the two click listeners.
        super.unbind();
    }
}

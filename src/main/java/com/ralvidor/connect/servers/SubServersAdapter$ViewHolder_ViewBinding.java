/*
 * Fills the eight view fields of SubServersAdapter.ViewHolder, including the torrenting icon, from
 * one server_item row, and nulls them on unbind. It has no parent binding and attaches no
 * listeners; clicks are set in SubServersAdapter.bindViewHolder. Every lookup is required, so a
 * missing id fails when the holder is created.
 */
package com.ralvidor.connect.servers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class SubServersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SubServersAdapter.ViewHolder target;

    public SubServersAdapter$ViewHolder_ViewBinding(SubServersAdapter.ViewHolder target, View view) {
        this.target = target;

        target.mFlag = Utils.findRequiredViewAsType(view, R.id.server_flag, "field 'mFlag'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(view, R.id.server_name, "field 'mName'", TextView.class);
        target.mCities = Utils.findRequiredViewAsType(view, R.id.cities, "field 'mCities'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(view, R.id.server_status, "field 'mStatus'", ImageView.class);
        target.mType = Utils.findRequiredViewAsType(view, R.id.server_type, "field 'mType'", ImageView.class);
        // The divider is kept as a plain View because only its visibility is changed.
        target.mDivider = Utils.findRequiredView(view, R.id.divider, "field 'mDivider'");
        target.mTorrenting = Utils.findRequiredViewAsType(view, R.id.torrenting, "field 'mTorrenting'", ImageView.class);
        target.mCardView = Utils.findRequiredViewAsType(view, R.id.card, "field 'mCardView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SubServersAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws rather than nulling fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared first so the binding counts as spent, then the holder's fields are
        // nulled through the local copy.
        this.target = null;

        target.mFlag = null;
        target.mName = null;
        target.mCities = null;
        target.mStatus = null;
        target.mType = null;
        target.mDivider = null;
        target.mTorrenting = null;
        target.mCardView = null;
    }
}

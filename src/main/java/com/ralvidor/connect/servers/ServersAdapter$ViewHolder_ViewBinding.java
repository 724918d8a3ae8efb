/*
 * Fills the eight view fields of ServersAdapter.ViewHolder from one inflated server_item row, and
 * nulls them on unbind. It has no parent binding and sets no listeners; the row click is set by
 * ServersAdapter in bindViewHolder. Each lookup is required, so a row layout missing one of these
 * ids fails when the holder is built.
 */
package com.ralvidor.connect.servers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class ServersAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private ServersAdapter.ViewHolder target;

    public ServersAdapter$ViewHolder_ViewBinding(ServersAdapter.ViewHolder target, View view) {
        this.target = target;

        target.mFlag = Utils.findRequiredViewAsType(view, R.id.server_flag, "field 'mFlag'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(view, R.id.server_name, "field 'mName'", TextView.class);
        target.mCities = Utils.findRequiredViewAsType(view, R.id.cities, "field 'mCities'", TextView.class);
        target.mStatus = Utils.findRequiredViewAsType(view, R.id.server_status, "field 'mStatus'", ImageView.class);
        target.mType = Utils.findRequiredViewAsType(view, R.id.server_type, "field 'mType'", ImageView.class);
        // The divider stays a plain View because the holder only toggles its visibility.
        target.mDivider = Utils.findRequiredView(view, R.id.divider, "field 'mDivider'");
        target.tvLabelVip = Utils.findRequiredViewAsType(view, R.id.server_item_label_vip_text_view, "field 'tvLabelVip'", TextView.class);
        target.mCardView = Utils.findRequiredViewAsType(view, R.id.card, "field 'mCardView'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        ServersAdapter.ViewHolder target = this.target;
        // Unbinding twice throws instead of repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first marks the binding as spent before the holder's fields are nulled.
        this.target = null;

        target.mFlag = null;
        target.mName = null;
        target.mCities = null;
        target.mStatus = null;
        target.mType = null;
        target.mDivider = null;
        target.tvLabelVip = null;
        target.mCardView = null;
    }
}

/*
 * Each row shows the group's flag, the server name and status icon, and a highlight when the
 * server equals the repository's selected server. Premium-only servers show a buy icon in place of
 * the status icon when the user is not premium, and a torrenting icon appears when the server
 * supports it. Margins give the first row space above it and the last row space below it. Any row
 * click reports the servers of the whole group.
 */
package com.ralvidor.connect.servers;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.master.unblockweb.R;
import com.ralvidor.connect.CApplication;

import javax.inject.Inject;

import org.strongswan.android.utils.Utils;

import unnamed.PreferencesManager;
import unnamed.Server;
import unnamed.ServerAccessLevel;
import unnamed.ServerCountry;
import unnamed.ServerGroup;
import unnamed.ServersRepository;

/**
 * Rows for the servers of a single ServerGroup. getItemCount and every bind read serverGroup, which
 * the constructor sets.
 */
public class SubServersAdapter extends RecyclerView.Adapter {

    /**
     * Same row layout as ServersAdapter, plus a torrenting icon.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.server_flag)
        ImageView mFlag;
        @BindView(R.id.server_name)
        TextView mName;
        @BindView(R.id.cities)
        TextView mCities;
        @BindView(R.id.server_status)
        ImageView mStatus;
        @BindView(R.id.server_type)
        ImageView mType;
        @BindView(R.id.divider)
        View mDivider;
        @BindView(R.id.torrenting)
        ImageView mTorrenting;
        @BindView(R.id.card)
        RelativeLayout mCardView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private View itemView;

    }

    /**
     * The tapped row is not used; every row passes the same list, the whole group.
     */
    private void onItemClicked(View view) {
        listener.onServerSelected(serverGroup.getServers());
    }

    @Inject
    public ServersRepository serversRepository;
    @Inject
    public PreferencesManager preferences;

    private ServerGroup serverGroup;
    private ServersAdapter.OnServerSelectedListener listener;

    public SubServersAdapter(ServerGroup serverGroup, ServersAdapter.OnServerSelectedListener listener) {
        CApplication.getAppComponent().inject(this);
        this.serverGroup = serverGroup;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder)holder,position);
    }


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.server_item, parent, false);

        return new ViewHolder(itemView);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        // position is the server's index in the group; getItemCount uses the same list's size.
        Server server = serverGroup.getServers().getItem(position);

        // Cities are hidden on every bind because the shared row layout is reused.
        holder.mCities.setVisibility(View.GONE);
        holder.mStatus.setImageResource(server.getStatusIcon());

        ServerCountry serverCountry = ServerCountry.fromCode(serverGroup.getCountryCode());
        holder.mFlag.setImageResource(serverCountry.getFlagRes());

        holder.mName.setText(server.getName());
        holder.mCardView.setOnClickListener(view -> onItemClicked(view));

        // Selected server
        if (server.equals(serversRepository.getSelectedServer())) {
            // Both colours are set in each branch, so a recycled row never keeps the selected
            // look.
            holder.mCardView.setBackgroundColor(CApplication.getInstance().getResources().getColor(R.color.server_item_bg_selected));
            holder.mName.setTextColor(CApplication.getInstance().getResources().getColor(R.color.server_item_text_selected));
        } else {
            holder.mCardView.setBackgroundColor(CApplication.getInstance().getResources().getColor(R.color.server_item_bg_unselected));
            holder.mName.setTextColor(CApplication.getInstance().getResources().getColor(R.color.server_item_text_unselected));
        }

        // FREE vs PRO
        if ((server.getAccessLevel() == ServerAccessLevel.PREMIUM_ONLY) && (! preferences.isPremium())) {
            // Status and type swap visibility, and each branch sets both views, so recycled rows
            // show exactly one of them.
            holder.mStatus.setVisibility(View.GONE);
            holder.mType.setVisibility(View.VISIBLE);

            holder.mType.setImageResource(R.drawable.buy_btn_icon);
        } else {
            holder.mType.setVisibility(View.GONE);
            holder.mStatus.setVisibility(View.VISIBLE);
        }

        // Margins
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Sizes are given in dp and converted to pixels. The first row gets margins (0, 50, 0, 0),
        // the last row (0, 0, 0, 50) with no divider, and the others all zero. A one-item list
        // matches position 0 first, so it gets only the top margin and keeps its divider.
        int bottomMarginFirst = Utils.dpToPx(0);
        int sideMargins = Utils.dpToPx(0);
        int topMargins = Utils.dpToPx(50);

        // The divider is reset to visible first, since a recycled holder may have been a last row.
        holder.mDivider.setVisibility(View.VISIBLE);

        if (position == 0) {
            layoutParams.setMargins(sideMargins, topMargins, sideMargins, bottomMarginFirst);
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(sideMargins, bottomMarginFirst, sideMargins, topMargins);
            holder.mDivider.setVisibility(View.GONE);
        } else {
            layoutParams.setMargins(sideMargins, bottomMarginFirst, sideMargins, bottomMarginFirst);
        }
        // Setting the params back applies the new margins to the row.
        holder.itemView.setLayoutParams(layoutParams);

        // INVISIBLE rather than GONE keeps the icon's space, so the rest of the row lines up the
        // same with or without torrenting.
        holder.mTorrenting.setVisibility(server.isTorrentingSupported() ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    public int getItemCount() {
        return serverGroup.getServers().size();
    }

}

/*
 * Lists ServerGroups for a RecyclerView. setListMode chooses which repository list (free, premium
 * or VIP) supplies both getItemCount and bindViewHolder. serverType starts null, and switching on
 * a null enum throws NullPointerException, so setListMode must run before the list lays out. The
 * repository and preferences fields are filled by injection in the constructor. Tapping a row
 * passes that group's servers to the OnServerSelectedListener.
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

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import unnamed.PreferencesManager;
import unnamed.Server;
import unnamed.ServerCountry;
import unnamed.ServerGroup;
import unnamed.ServersPresenter;
import unnamed.ServersRepository;

public class ServersAdapter extends RecyclerView.Adapter {

    public static enum ServerType {
        VIP_SERVERS,
        FREE,
        PREMIUM;

        /**
         * Linear scan over the constants; an out-of-range ordinal such as 3 or -1 returns null.
         */
        public static ServerType fromOrdinal(int ordinal) {
            for (ServerType type : ServerType.values()) {
                if (type.ordinal() == ordinal) {
                    return type;
                }
            }

            return null;
        }

    }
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

        @BindView(R.id.server_item_label_vip_text_view)
        TextView tvLabelVip;

        @BindView(R.id.card)
        RelativeLayout mCardView;

        public ViewHolder(View itemView) {
            super(itemView);
            // This private itemView shadows the superclass's itemView; both refer to the same row
            // view.
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private View itemView;

    }

    /**
     * The tapped view is ignored. With a null listener, a click does nothing.
     */
    private void onServerClicked(ServerGroup group, View view) {
        if (listener != null) {
            listener.onServerSelected(group.getServers());
        }
    }

    private ServersPresenter presenter;

    @Inject
    public ServersRepository serversRepository;
    @Inject
    public PreferencesManager preferences;
    private ServerType serverType;
    private OnServerSelectedListener listener;

    public ServersAdapter(ServersPresenter presenter, OnServerSelectedListener listener) {
        // Injection runs first, so serversRepository is ready before any count or bind.
        CApplication.getAppComponent().inject(this);
        this.presenter = presenter;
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
        ServerGroup group = null;

        switch (serverType) {
            case FREE:
                group = serversRepository.getFreeServers().get(position);
                break;
            case PREMIUM:
                group =  serversRepository.getPremiumServers().get(position);
                break;
            case VIP_SERVERS:
                group = serversRepository.getVipServers().get(position);
                break;
            default:
                group = serversRepository.getFreeServers().get(0);
                break;
        }

        // Holders are recycled, so visibility is set on every bind. Otherwise a VIP label from an
        // earlier row could remain on a free or premium row.
        holder.mCities.setVisibility(View.GONE);
        holder.tvLabelVip.setVisibility(serverType == ServerType.VIP_SERVERS ? View.VISIBLE : View.GONE);
        ServerCountry serverCountry = ServerCountry.fromCode(group.getCountryCode());
        holder.mFlag.setImageResource(serverCountry.getFlagRes());
        // The name is shown with a leading space.
        holder.mName.setText(" " + serverCountry.getName());

        // Only FREE rows get a status icon here. nextInt(3) yields 0, 1 or 2, each mapped to one
        // drawable, so the icon can change every time a row is rebound.
        if (serverType == ServerType.FREE) {

            int  randomNum = new Random().nextInt(3);
            switch (randomNum) {
                case 0:
                    holder.mStatus.setImageResource(R.drawable.status_1);
                    break;
                case 1:
                    holder.mStatus.setImageResource(R.drawable.vector_smart_object);
                    break;
                case 2:
                    holder.mStatus.setImageResource(R.drawable.ic_connection_yellow);
                    break;
            }
        }

        // group is reassigned in the switch, so the lambda needs this final copy.
        final ServerGroup finalGroup = group;
        // The listener is replaced on every bind, so a recycled card reports the group it
        // currently shows.
        holder.mCardView.setOnClickListener((View v) -> this.onServerClicked(finalGroup,v));
    }

    public void setListMode(ServerType serverType) {
        this.serverType = serverType;
    }

    /**
     * Must read the same list as bindViewHolder, or positions could index past the end of that
     * list.
     */
    @Override
    public int getItemCount() {
        switch (serverType) {
            case FREE:
                return serversRepository.getFreeServers().size();
            case PREMIUM:
                return serversRepository.getPremiumServers().size();
            case VIP_SERVERS:
                return serversRepository.getVipServers().size();
            default:
                return serversRepository.getFreeServers().size();
        }
    }

    public interface OnServerSelectedListener {

        void onServerSelected(List<Server> servers);
    }
}

/*
 * Shows one server list, either VIP or free, in a RecyclerView and serves as the view for a
 * servers presenter. newInstance stores the server type's ordinal in the fragment arguments. When
 * an adapter arrives through setupAdapter, that ordinal is turned back into a type to set the
 * adapter's list mode. onCreateView binds the recycler view and then runs injection through the
 * application component.
 */
package com.ralvidor.connect.servers.free;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.master.unblockweb.R;
import com.ralvidor.connect.CApplication;
import com.ralvidor.connect.dialogs.PremiumDialog;
import com.ralvidor.connect.servers.ServersAdapter;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ServersPresenter;
import unnamed.ServersView;

public class LocationListFragment extends BaseFragment implements ServersView {

    public static LocationListFragment newInstance(ServersAdapter.ServerType serverType) {
        LocationListFragment locationListFragment = new LocationListFragment();
        Bundle bundle = new Bundle();
        // The enum is saved by its ordinal, so reordering the ServerType constants changes which
        // type a stored value maps back to.
        bundle.putInt("key_type_location_list", serverType.ordinal());
        locationListFragment.setArguments(bundle);
        return locationListFragment;
    }

    @BindView(R.id.fragment_location_list_recycler_view) RecyclerView mServerRecyclerView;

    public ServersPresenter locationPresenter;

    @Override
    public void setupAdapter(ServersAdapter serversAdapter) {
        // Without arguments, the adapter's list mode is left unchanged, but the layout manager and
        // adapter are still set.
        if (getArguments() != null) {
            int type = getArguments().getInt("key_type_location_list");
            serversAdapter.setListMode(ServersAdapter.ServerType.fromOrdinal(type));
        }

        mServerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mServerRecyclerView.setAdapter(serversAdapter);
    }

    @Override
    public void showPremiumDialog(int selectedVpnIndex) {
        PremiumDialog dialog = new PremiumDialog();
        // The fragment must be attached, because requireActivity throws otherwise, and the host
        // activity must be a BaseActivity; the dialog takes its billing helper from that activity.
        dialog.billingHelper = ((BaseActivity) requireActivity()).billingHelper;
        dialog.show(getChildFragmentManager(), PremiumDialog.class.getName());
    }

    @Override
    public void closeScreen() {
        // Does nothing when the fragment is no longer attached to an activity.
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the same layout that getLayoutId reports; binding comes before injection so the
        // views are in place first.
        View v = inflater.inflate(R.layout.fragment_location_list, container, false);
        ButterKnife.bind(this, v);
        CApplication.getComponent().inject(this);

        return v;
    }
}

/*
 * Drives the server list screen through ServersView callbacks from the presenter. The presenter
 * hands over an adapter, which is switched to PREMIUM mode before it is attached. Both the back
 * key and the toolbar's left icon go to presenter.onBackClicked, and the screen finishes only when
 * the presenter calls close. onCreate binds the views, then sets the title, the back icon and a
 * vertical LinearLayoutManager. The public presenter field must be set from outside before any
 * back action.
 */
package com.ralvidor.connect.servers;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity;

import unnamed.ServersPresenter;
import unnamed.ServersView;

/**
 * Activity that allows the user to select a server to connect to.
 */
public class ServersActivity extends BaseAppActivity implements ServersView {

    private RecyclerView.LayoutManager layoutManager;
    public ServersPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.server_list)
    RecyclerView mServerRecyclerView;
    @BindView(R.id.toolbar_left_icon_image_button)
    ImageButton toolbarLeftIcon;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.go_premium)
    TextView tvGoPremium;

    @Override
    public void showServerList(ServersAdapter adapter) {

        // Whatever mode the adapter had is overridden, so this screen always lists the
        // repository's premium groups.
        adapter.setListMode(ServersAdapter.ServerType.PREMIUM);
        mServerRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onServerCountChanged(int count) {

    }

    @Override
    public boolean shouldShowGoPremium() {
        return false;
    }

    @Override
    public void close() {
        ServersActivity.this.finish();
    }

    /**
     * super is not called, so back does not finish the activity directly; the presenter decides.
     */
    @Override
    public void onBackPressed() {

        presenter.onBackClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servers);
        ButterKnife.bind(this);

        mToolbarTitle.setText(R.string.activity_server_list);

        toolbarLeftIcon.setImageResource(R.drawable.ic_arrow_back_toolbar);
        // Hidden to match shouldShowGoPremium, which always answers false here.
        tvGoPremium.setVisibility(View.GONE);

        layoutManager = new LinearLayoutManager(this);
        mServerRecyclerView.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.toolbar_left_icon_image_button)
    protected void toolbarLeftIconClick() {
        presenter.onBackClicked();
    }
}

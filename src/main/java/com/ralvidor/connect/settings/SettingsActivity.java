/*
 * A settings screen with a back arrow and a single switch for the lock setting, which is read from
 * and written to a SettingsPresenter. onStart copies the presenter's value onto the switch. Every
 * change to the switch, whether made by the user or by that call, is passed back through
 * lockClick.
 */
package com.ralvidor.connect.settings;

import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity;

import unnamed.SettingsPresenter;
import unnamed.SettingsView;

public class SettingsActivity extends BaseAppActivity implements SettingsView {

    public SettingsPresenter settingsPresenter;

    @BindView(R.id.toolbar_left_icon_image_button) ImageButton toolbarLeftIcon;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.go_premium) TextView tvGoPremium;


    @BindView(R.id.activity_settings_lock_switch_compat) SwitchCompat swLock;

    @Override
    public boolean shouldShowGoPremium() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.settings);
        toolbarLeftIcon.setImageResource(R.drawable.ic_arrow_back_toolbar);
        tvGoPremium.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setChecked fires the change listener only when the state actually changes, so if the
        // stored value differs from the switch, the presenter receives that same value back
        // through lockClick.
        swLock.setChecked(settingsPresenter.isLockEnabled());
    }

    @OnClick(R.id.toolbar_left_icon_image_button)
    protected void toolbarLeftIconClick() {
        // The arrow simply finishes the activity rather than going through onBackPressed.
        finish();
    }

    @OnCheckedChanged(R.id.activity_settings_lock_switch_compat)
    protected void lockClick(CompoundButton view, boolean checked) {
        settingsPresenter.setLockEnabled(checked);
    }
}

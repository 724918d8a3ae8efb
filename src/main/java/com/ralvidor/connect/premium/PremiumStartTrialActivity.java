package com.ralvidor.connect.premium;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.master.unblockweb.R;

import unnamed.BaseActivity;

public class PremiumStartTrialActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_start_trial);
        ButterKnife.bind(this);
        // This is tracked on every onCreate, so a recreated activity is counted again.
        subscriptionManager.trackTrialScreen();
    }

    @OnClick
    public void backClick() {
        finish();
    }

    @OnClick
    public void startTrialClick() {
        // The trial always goes through the weekly plan with launch type "extra".
        subscriptionManager.startPurchase(this, "weekly_extra_screen", "weekly", "extra");
    }

    @Override
    public void onPremiumStateChanged(boolean isPremium) {
        super.onPremiumStateChanged(isPremium);
        // The screen closes once the purchase makes the user premium.
        if (isPremium) {
            finish();
        }
    }

}

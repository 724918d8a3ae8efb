/*
 * Adds premium-purchase UI and optional banner ads on top of BaseActivity, with Calligraphy fonts
 * applied through the wrapped base context. The generated binding wires the banner container and
 * the go-premium button. A click on that button logs an event and opens PremiumDialog with the
 * activity's billingHelper. Activity results go to billingHelper first. Confirming the
 * congratulation dialog notifies billingHelper before the dialog is dismissed. Subclasses opt into
 * banners through showsBanners and control the button through shouldShowGoPremium.
 */
package com.ralvidor.connect.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.master.unblockweb.R;
import com.ralvidor.connect.CApplication;
import com.ralvidor.connect.dialogs.CongratulationDialog;
import com.ralvidor.connect.dialogs.PremiumDialog;
import com.ralvidor.connect.premium.PremiumPriceActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.BaseActivity;
import unnamed.Banner;
import unnamed.EventTracker;

public class BaseAppActivity extends BaseActivity
{

    @BindView(R.id.banners_layout)
    View mBannersLayout;
    @BindView(R.id.go_premium)
    View mGoPremium;

    private void dismissCongratulation(CongratulationDialog dialog)
    {
        billingHelper.onCongratulationConfirmed();
        dialog.dismiss();
    }

    /**
     * Banners are dropped unless a subclass overrides showsBanners to return true; the default
     * returns false.
     */
    @Override
    public void onBannerLoaded(Banner view)
    {
        if (showsBanners()) {
            bannerHelper.showBanner(view, mBannersLayout);
        }
    }

    /**
     * Wrapping the base context lets Calligraphy apply custom fonts to views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase)
    {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onPremiumChanged(boolean hide)
    {
        // A hidden button is INVISIBLE, so it keeps its layout space. If hide is false and
        // shouldShowGoPremium returns false, visibility is left unchanged.
        if (!hide) {
            if (shouldShowGoPremium()){
                mGoPremium.setVisibility(View.VISIBLE);
            }
        } else {
            mGoPremium.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCongratulation()
    {
        new CongratulationDialog().setConfirmListener(dialog->BaseAppActivity.this.dismissCongratulation(dialog)).show(fragmentManager(), "congratulation_dialog");
    }

    /**
     * The dialog gets this activity's billingHelper, so a purchase it starts is handled by the
     * same helper that onActivityResult consults.
     */
    protected void openPremiumDialog()
    {
        PremiumDialog dialog = new PremiumDialog();
        dialog.billingHelper = billingHelper;
        dialog.show(fragmentManager(), PremiumDialog.class.getName());
    }

    protected void showPremiumScreen()
    {
        startActivity(new Intent(this, PremiumPriceActivity.class));
    }

    protected boolean shouldShowGoPremium()
    {
        return true;
    }

    protected boolean showsBanners()
    {
        return false;
    }

    /**
     * A result that billingHelper handles stops here; only results it rejects reach the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the base class's onCreate cannot rely on fields
        // the component injects.
        CApplication.getComponent().inject(this);
    }

    /**
     * The annotation carries no id; the generated binding attaches this method to the go_premium
     * view.
     */
    @OnClick
    protected void openBuyDialog()
    {
        EventTracker.trackGoPremiumClick();
        openPremiumDialog();
    }
}

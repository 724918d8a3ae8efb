/*
 * Shows a native ad view that the caller supplies inside a non-cancelable dialog with two buttons,
 * and passes each button's click to an optional listener. Callers chain setAdView, setRateListener
 * and setLaterListener before the dialog is created, because onCreateDialog reads adView only
 * once. If no ad was set, the dialog dismisses itself at once. The companion binding class wires
 * the button views to rate and later.
 */
package com.ralvidor.connect.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.master.unblockweb.R;

import unnamed.BaseDialog;
import unnamed.DialogClickListener;

public class AdNativeAdmobDialog extends BaseDialog {

    /**
     * Host for the ad view; the binding class fills it and unbind sets it back to null.
     */
    @BindView(R.id.native_ads_container)
    FrameLayout mAdContainer;

    /**
     * Must be set before creation; if it is still null, onCreateDialog dismisses the dialog.
     */
    private View adView;
    private DialogClickListener<AdNativeAdmobDialog> rateListener;
    private DialogClickListener<AdNativeAdmobDialog> laterListener;

    @Override
    public int getLayoutId() {
        return R.layout.adnative_admob_d;
    }

    /**
     * Returns this so the setters can be chained.
     */
    public AdNativeAdmobDialog setAdView(View adView) {
        this.adView = adView;
        return this;
    }

    public AdNativeAdmobDialog setRateListener(DialogClickListener<AdNativeAdmobDialog> rateListener) {
        this.rateListener = rateListener;
        return this;
    }

    public AdNativeAdmobDialog setLaterListener(DialogClickListener<AdNativeAdmobDialog> laterListener) {
        this.laterListener = laterListener;
        return this;
    }

    /**
     * The binding class calls this from the view with id disconnect; the click does nothing when
     * no listener is set.
     */
    @OnClick
    public void rate() {
        if (rateListener != null) {
            rateListener.onClick(this);
        }
    }

    /**
     * The binding class calls this from the view with id cancel; with a null listener the click
     * does nothing.
     */
    @OnClick
    public void later() {
        if (laterListener != null) {
            laterListener.onClick(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back press and outside touches cannot close it, so only the listeners or the missing-ad
        // path end it.
        dialog.setCancelable(false);
        // Without an ad there is nothing to show
        if (adView == null) {
            dismiss();
        } else {
            // mAdContainer is used right after super.onCreateDialog, so it must already be bound
            // by then. Clearing it first stops ads from stacking if onCreateDialog runs more than
            // once on this instance.
            mAdContainer.removeAllViews();
            mAdContainer.addView(adView);
        }

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}

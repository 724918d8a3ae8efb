/*
 * Connects PremiumDialog to its layout. The two plan views become both fields and click targets,
 * the four text views become fields, and the close and continue views route their clicks to
 * closeClick and continueClick. Every lookup is required, so a missing id throws during
 * construction, and the message names the quoted field and method. Each listener is debounced and
 * kept, so that unbind, which may run only once, can detach it and clear all six fields.
 */
package com.ralvidor.connect.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumDialog_ViewBinding implements Unbinder {
    /**
     * Null once unbound, which makes a second unbind throw.
     */
    private PremiumDialog target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View monthSubscriptionView;
    private View yearSubscriptionView;
    private View closeView;
    private View continueView;

    public PremiumDialog_ViewBinding(PremiumDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_premium_month_subscription_text_view, "field 'vMonthSubscription' and method 'monthSubscriptionClick'");
        // The same view serves as the dialog's field and as the click source for the month plan.
        target.vMonthSubscription = view;
        monthSubscriptionView = view;
        // Debounced, so fast repeated taps on the month view produce a single
        // monthSubscriptionClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.monthSubscriptionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_premium_year_subscription_text_view, "field 'vYearSubscription' and method 'yearSubscriptionClick'");
        // The year view is likewise both the dialog's field and the click source for
        // yearSubscriptionClick.
        target.vYearSubscription = view;
        yearSubscriptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.yearSubscriptionClick();
            }
        });
        // Each lookup casts to TextView; another view type under these ids makes the lookup throw.
        target.tvTitleYear = Utils.findRequiredViewAsType(source, R.id.dialog_premium_title_year_subscription_text_view, "field 'tvTitleYear'", TextView.class);
        target.tvPriceYear = Utils.findRequiredViewAsType(source, R.id.dialog_premium_price_year_subscription_text_view, "field 'tvPriceYear'", TextView.class);
        target.tvTitleMonth = Utils.findRequiredViewAsType(source, R.id.dialog_premium_title_month_subscription_text_view, "field 'tvTitleMonth'", TextView.class);
        target.tvPriceMonth = Utils.findRequiredViewAsType(source, R.id.dialog_premium_price_month_subscription_text_view, "field 'tvPriceMonth'", TextView.class);
        // The close and continue views are not stored on the dialog and serve only as click
        // sources.
        view = Utils.findRequiredView(source, R.id.dialog_premium_close_image_view, "method 'closeClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_premium_continue_subscription_text_view, "method 'continueClick'");
        continueView = view;
        // Debouncing here also keeps a double tap from calling continueClick, and with it
        // startPurchase, twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.continueClick();
            }
        });
    }

    @Override
    public void unbind() {
        PremiumDialog target = this.target;
        // A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the dialog's references to the old view tree.
        target.vMonthSubscription = null;
        target.vYearSubscription = null;
        target.tvTitleYear = null;
        target.tvPriceYear = null;
        target.tvTitleMonth = null;
        target.tvPriceMonth = null;

        // Removing each listener frees the anonymous instance that captures the dialog.
        monthSubscriptionView.setOnClickListener(null);
        monthSubscriptionView = null;
        yearSubscriptionView.setOnClickListener(null);
        yearSubscriptionView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        continueView.setOnClickListener(null);
        continueView = null;
    }
}

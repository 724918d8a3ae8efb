package com.ralvidor.connect.premium;

import android.view.View;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds three animation views and six click targets. Unbind undoes each of them.
 */
public class PremiumPriceActivity_ViewBinding implements Unbinder {

    private PremiumPriceActivity target;

    private View continueView;
    private View closeView;
    private View monthsView;
    private View weekView;
    private View yearView;
    private View termsView;

    public PremiumPriceActivity_ViewBinding(final PremiumPriceActivity target, View source) {
        this.target = target;

        View view;
        // These fields are set during bind, which onCreate calls before it builds the pulse
        // animations from them.
        target.vTryVipAnimation = Utils.findRequiredView(source, R.id.activity_premium_price_try_vip_animation_view, "field 'vTryVipAnimation'");
        target.vTryVipAnimation2 = Utils.findRequiredView(source, R.id.activity_premium_price_try_vip_animation_2_view, "field 'vTryVipAnimation2'");
        target.vTryVipAnimation3 = Utils.findRequiredView(source, R.id.activity_premium_price_try_vip_animation_3_view, "field 'vTryVipAnimation3'");
        view = Utils.findRequiredView(source, R.id.activity_premium_price_continue_text_view, "method 'continueClick'");
        continueView = view;
        // Each listener captures the final target, so the activity stays reachable until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.continueClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_premium_price_close_image_view, "method 'closeClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_premium_price_container_months_linear_layout, "method 'monthsSubscriptionClick'");
        monthsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.monthsSubscriptionClick();
            }
        });
        // The free container triggers weekSubscriptionClick.
        view = Utils.findRequiredView(source, R.id.activity_premium_price_container_free_linear_layout, "method 'weekSubscriptionClick'");
        weekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weekSubscriptionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_premium_price_container_year_linear_layout, "method 'yearSubscriptionClick'");
        yearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yearSubscriptionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_premium_price_service_terms, "method 'termsOfUseClick'");
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.termsOfUseClick();
            }
        });
    }

    @Override
    public void unbind() {
        PremiumPriceActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTryVipAnimation = null;
        target.vTryVipAnimation2 = null;
        target.vTryVipAnimation3 = null;

        // Listeners are removed before the view fields are dropped, so no view keeps a reference
        // to the activity.
        continueView.setOnClickListener(null);
        continueView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        monthsView.setOnClickListener(null);
        monthsView = null;
        weekView.setOnClickListener(null);
        weekView = null;
        yearView.setOnClickListener(null);
        yearView = null;
        termsView.setOnClickListener(null);
        termsView = null;
    }

}

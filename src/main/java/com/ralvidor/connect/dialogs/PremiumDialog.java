/*
 * Full-screen subscription picker that lets the user switch between a yearly and a monthly plan,
 * then starts a purchase for the chosen plan through a BillingHelper supplied from outside.
 * onCreateView inflates and binds the layout, and the two plan click handlers update selectedPlan
 * and which plan view is highlighted. continueClick logs analytics events and then passes the
 * activity, selectedPlan, a short plan label and the source "premium" to startPurchase. The
 * billing callbacks it implements are empty, so purchase results do not change this dialog.
 */
package com.ralvidor.connect.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.master.unblockweb.R;

import unnamed.Analytics;
import unnamed.ProductList;
import unnamed.BillingHelper;
import unnamed.BillingCallback;
import androidx.fragment.app.DialogFragment;

public class PremiumDialog extends DialogFragment implements BillingCallback {
    @BindView(R.id.dialog_premium_year_subscription_text_view)
    View vYearSubscription;
    @BindView(R.id.dialog_premium_month_subscription_text_view)
    View vMonthSubscription;
    @BindView(R.id.dialog_premium_title_year_subscription_text_view)
    TextView tvTitleYear;
    @BindView(R.id.dialog_premium_price_year_subscription_text_view)
    TextView tvPriceYear;
    @BindView(R.id.dialog_premium_title_month_subscription_text_view)
    TextView tvTitleMonth;
    @BindView(R.id.dialog_premium_price_month_subscription_text_view)
    TextView tvPriceMonth;

    /**
     * Starts as the yearly identifier, so pressing continue without touching either plan buys the
     * yearly plan.
     */
    private String selectedPlan = "yearly_premium_subscription";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_premium, container);
        // ButterKnife.bind fills the annotated fields and click handlers from this view; without
        // it every bound field stays null.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, once the window exists, so the window fills the screen and its
        // background is transparent.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the window's content is set, so it belongs here
        // rather than in onResume.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @OnClick(R.id.dialog_premium_close_image_view)
    protected void closeClick() {
        // Without arguments nothing is logged and the dialog just closes.
        Bundle args = getArguments();
        if (args != null) {
            if ("OPEN_TOOLBAR".equals(args.getString("open"))) {
                Analytics.logToolbarPremiumClose();
            }
            if ("OPEN_TOOLBAR".equals(args.getString("open"))) {
                Analytics.logToolbarPremiumDismiss();
            }
        }

        dismiss();
    }

    @OnClick(R.id.dialog_premium_continue_subscription_text_view)
    protected void continueClick() {
        // Without an activity there is nothing to start a purchase from, so the click is ignored.
        if (getActivity() == null) return;
        Analytics.logPremiumContinue();

        // Set to "monthly" or "yearly" to match the selected plan; it stays empty if selectedPlan
        // matches neither identifier.
        String premiumTypeStatus = "";
        if (selectedPlan.equals("monthly_premium_screen")) {
            Analytics.logMonthlyPremium(); premiumTypeStatus = "monthly";
        }
        if (selectedPlan.equals("yearly_premium_subscription")) {
            Analytics.logYearlyPremium(); premiumTypeStatus = "yearly";
        }
        Analytics.logMonthlyPremium();
        billingHelper.startPurchase(getActivity(), selectedPlan, premiumTypeStatus, "premium");
    }

    /**
     * A public field the caller must assign before continue is pressed, because continueClick uses
     * it without a null check.
     */
    public BillingHelper billingHelper;

    /**
     * Selecting monthly swaps the highlight: the year view gets the plain background and muted
     * text, and the month view gets the selected background and white text.
     */
    @OnClick(R.id.dialog_premium_month_subscription_text_view)
    protected void monthSubscriptionClick() {
        selectedPlan = "monthly_premium_screen";

        vYearSubscription.setBackgroundResource(R.drawable.background_subcription);
        tvTitleYear.setTextColor(Color.parseColor("#a8a8ce"));
        tvPriceYear.setTextColor(Color.parseColor("#a8a8ce"));

        vMonthSubscription.setBackgroundResource(R.drawable.background_subcription_select);
        tvTitleMonth.setTextColor(Color.WHITE);
        tvPriceMonth.setTextColor(Color.WHITE);
    }

    /**
     * Mirror of monthSubscriptionClick; the two must change the same views so that exactly one
     * plan looks selected.
     */
    @OnClick(R.id.dialog_premium_year_subscription_text_view)
    protected void yearSubscriptionClick() {
        selectedPlan = "yearly_premium_subscription";

        vYearSubscription.setBackgroundResource(R.drawable.background_subcription_select);
        tvTitleYear.setTextColor(Color.WHITE);
        tvPriceYear.setTextColor(Color.WHITE);

        vMonthSubscription.setBackgroundResource(R.drawable.background_subcription);
        tvTitleMonth.setTextColor(Color.parseColor("#a8a8ce"));
        tvPriceMonth.setTextColor(Color.parseColor("#a8a8ce"));
    }

    /**
     * Left empty, so purchase state changes do not update or close this dialog.
     */
    @Override
    public void onPurchaseStateChanged() {

    }

    /**
     * Product data is not used; the price views keep whatever text the layout gives them.
     */
    @Override
    public void onProductsLoaded(ProductList products) {

    }

    /**
     * Loading changes are ignored; the dialog shows no progress of its own.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }
}

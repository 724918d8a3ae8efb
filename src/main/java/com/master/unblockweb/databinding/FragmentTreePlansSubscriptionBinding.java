/*
 * bind looks up fourteen children by id in the root's subtree, checking each in turn and throwing
 * on the first that is absent. It then casts the root to ScrollView and passes everything to the
 * private constructor, which stores each child in a public final field. The fragment reads these
 * fields after binding, and getRoot returns the ScrollView. Nothing is built when any view is
 * missing, so a partly filled binding never exists.
 */
package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.master.unblockweb.R;

/**
 * View binding of fragment_tree_plans_subscription.xml, written in the form the Android build generates.
 */
public final class FragmentTreePlansSubscriptionBinding implements ViewBinding {
    /**
     * The root is a ScrollView, unlike the LinearLayout roots of the other bindings here; getRoot
     * returns it with that type.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * btnOneMonth, btnOneYear, btnTryForWeek and layoutPlans are all LinearLayouts; bind casts to
     * LinearLayout, so the layout must use that class under these ids.
     */
    @NonNull
    public final LinearLayout btnOneMonth;
    @NonNull
    public final LinearLayout btnOneYear;
    /**
     * btnPrivacyPolicy, btnRestore and btnTermsOfUse are typed as TextViews; btnTryForFree is the
     * only Button field.
     */
    @NonNull
    public final TextView btnPrivacyPolicy;
    @NonNull
    public final TextView btnRestore;
    @NonNull
    public final TextView btnTermsOfUse;
    @NonNull
    public final Button btnTryForFree;
    @NonNull
    public final LinearLayout btnTryForWeek;
    @NonNull
    public final ImageView ivSubscriptionImage;
    @NonNull
    public final LinearLayout layoutPlans;
    @NonNull
    public final TextView tvPriceMonthly;
    @NonNull
    public final TextView tvPriceWeekly;
    @NonNull
    public final TextView tvPriceYearly;
    @NonNull
    public final TextView tvTermsOfUse;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup has passed, so each parameter holds a
     * found view.
     */
    private FragmentTreePlansSubscriptionBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnOneMonth, @NonNull LinearLayout btnOneYear, @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnRestore, @NonNull TextView btnTermsOfUse, @NonNull Button btnTryForFree, @NonNull LinearLayout btnTryForWeek, @NonNull ImageView ivSubscriptionImage, @NonNull LinearLayout layoutPlans, @NonNull TextView tvPriceMonthly, @NonNull TextView tvPriceWeekly, @NonNull TextView tvPriceYearly, @NonNull TextView tvTermsOfUse, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOneMonth = btnOneMonth;
        this.btnOneYear = btnOneYear;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnRestore = btnRestore;
        this.btnTermsOfUse = btnTermsOfUse;
        this.btnTryForFree = btnTryForFree;
        this.btnTryForWeek = btnTryForWeek;
        this.ivSubscriptionImage = ivSubscriptionImage;
        this.layoutPlans = layoutPlans;
        this.tvPriceMonthly = tvPriceMonthly;
        this.tvPriceWeekly = tvPriceWeekly;
        this.tvPriceYearly = tvPriceYearly;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTreePlansSubscriptionBinding bind(@NonNull View rootView) {
        // Lookups run in field order; when several ids are missing, only the first one, here
        // btn_one_month, is reported.
        LinearLayout btnOneMonth = rootView.findViewById(R.id.btn_one_month);
        if (btnOneMonth == null) {
            // getResourceName turns the numeric id into its package:type/entry name for the
            // message; the exception stops bind before any binding object exists.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_one_month));
        }
        LinearLayout btnOneYear = rootView.findViewById(R.id.btn_one_year);
        if (btnOneYear == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_one_year));
        }
        TextView btnPrivacyPolicy = rootView.findViewById(R.id.btn_privacy_policy);
        if (btnPrivacyPolicy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_privacy_policy));
        }
        TextView btnRestore = rootView.findViewById(R.id.btn_restore);
        if (btnRestore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_restore));
        }
        TextView btnTermsOfUse = rootView.findViewById(R.id.btn_terms_of_use);
        if (btnTermsOfUse == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_terms_of_use));
        }
        // Typed as Button, so the view under btn_try_for_free must be a Button or a subclass;
        // otherwise ClassCastException is thrown here.
        Button btnTryForFree = rootView.findViewById(R.id.btn_try_for_free);
        if (btnTryForFree == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_try_for_free));
        }
        LinearLayout btnTryForWeek = rootView.findViewById(R.id.btn_try_for_week);
        if (btnTryForWeek == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_try_for_week));
        }
        ImageView ivSubscriptionImage = rootView.findViewById(R.id.iv_subscription_image);
        if (ivSubscriptionImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_subscription_image));
        }
        LinearLayout layoutPlans = rootView.findViewById(R.id.layout_plans);
        if (layoutPlans == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_plans));
        }
        // tv_price_monthly, tv_price_weekly and tv_price_yearly are separate ids, each checked and
        // thrown on alone, so any variant of this layout must keep all three.
        TextView tvPriceMonthly = rootView.findViewById(R.id.tv_price_monthly);
        if (tvPriceMonthly == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_price_monthly));
        }
        TextView tvPriceWeekly = rootView.findViewById(R.id.tv_price_weekly);
        if (tvPriceWeekly == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_price_weekly));
        }
        TextView tvPriceYearly = rootView.findViewById(R.id.tv_price_yearly);
        if (tvPriceYearly == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_price_yearly));
        }
        TextView tvTermsOfUse = rootView.findViewById(R.id.tv_terms_of_use);
        if (tvTermsOfUse == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_terms_of_use));
        }
        // This is the last of the fourteen checks; only after it passes is the root cast.
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        // The root cast happens only once all children are found, so a non-ScrollView root with
        // missing children reports the missing id, not a ClassCastException. Twelve of the
        // fourteen children share two types (four LinearLayouts, eight TextViews), so their order
        // must match the constructor's parameters exactly.
        return new FragmentTreePlansSubscriptionBinding((ScrollView) rootView, btnOneMonth, btnOneYear, btnPrivacyPolicy, btnRestore, btnTermsOfUse, btnTryForFree, btnTryForWeek, ivSubscriptionImage, layoutPlans, tvPriceMonthly, tvPriceWeekly, tvPriceYearly, tvTermsOfUse, tvTitle);
    }
}

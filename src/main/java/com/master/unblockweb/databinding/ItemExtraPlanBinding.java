package com.master.unblockweb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.master.unblockweb.R;

/**
 * View binding of item_extra_plan.xml, written in the form the Android build generates.
 */
public final class ItemExtraPlanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnExtraPurchase;
    @NonNull
    public final TextView tvExtraPrice;

    private ItemExtraPlanBinding(@NonNull LinearLayout rootView, @NonNull Button btnExtraPurchase, @NonNull TextView tvExtraPrice) {
        this.rootView = rootView;
        this.btnExtraPurchase = btnExtraPurchase;
        this.tvExtraPrice = tvExtraPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExtraPlanBinding bind(@NonNull View rootView) {
        Button btnExtraPurchase = rootView.findViewById(R.id.btn_extra_purchase);
        if (btnExtraPurchase == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_extra_purchase));
        }
        TextView tvExtraPrice = rootView.findViewById(R.id.tv_extra_price);
        if (tvExtraPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_extra_price));
        }
        return new ItemExtraPlanBinding((LinearLayout) rootView, btnExtraPurchase, tvExtraPrice);
    }
}

package com.ralvidor.connect.premium;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumActivity_ViewBinding implements Unbinder {

    private PremiumActivity target;

    private View continueView;

    /**
     * The click listener captures the final target, so the activity stays reachable until unbind
     * removes the listener.
     */
    public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
        this.target = target;

        View view;
        target.vpPremiumTutorial = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'vpPremiumTutorial'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.activity_premium_continue_text_view, "method 'continueClick'");
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.continueClick();
            }
        });
    }

    @Override
    public void unbind() {
        PremiumActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpPremiumTutorial = null;

        // Removing the listener drops the activity reference it captured.
        continueView.setOnClickListener(null);
        continueView = null;
    }

}

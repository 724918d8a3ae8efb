package com.ralvidor.connect.premium;

import android.view.View;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumStartTrialActivity_ViewBinding implements Unbinder {

    private PremiumStartTrialActivity target;

    private View backView;
    private View startTrialView;

    /**
     * Binds only the back and start-trial click handlers. No view fields are set on the activity.
     */
    public PremiumStartTrialActivity_ViewBinding(final PremiumStartTrialActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_premium_start_trial_image_view, "method 'backClick'");
        backView = view;
        // The listener captures target, so the activity stays referenced until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_premium_start_trial_button_text_view, "method 'startTrialClick'");
        startTrialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startTrialClick();
            }
        });
    }

    @Override
    public void unbind() {
        PremiumStartTrialActivity target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener is removed before its view reference is dropped.
        backView.setOnClickListener(null);
        backView = null;
        startTrialView.setOnClickListener(null);
        startTrialView = null;
    }

}

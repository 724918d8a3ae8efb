package com.ralvidor.connect.premium;

import android.view.View;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds only the back button to backClick on the activity.
 */
public class TermsOfUseActivity_ViewBinding implements Unbinder {

    private TermsOfUseActivity target;

    private View backView;

    public TermsOfUseActivity_ViewBinding(final TermsOfUseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.activity_terms_of_use_image_view, "method 'backClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        TermsOfUseActivity target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops the activity reference it captured.
        backView.setOnClickListener(null);
        backView = null;
    }

}

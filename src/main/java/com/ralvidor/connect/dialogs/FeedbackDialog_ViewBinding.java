/*
 * Wires FeedbackDialog's okay and later buttons to the methods of the same names. It sets no
 * fields on the dialog, so unbind only has listeners to clear. Both lookups are required and throw
 * if the layout lacks an id. The listeners are debounced, and unbind detaches them and may be
 * called only once.
 */
package com.ralvidor.connect.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackDialog_ViewBinding implements Unbinder {
    private FeedbackDialog target;

    private View okayView;
    private View laterView;

    public FeedbackDialog_ViewBinding(FeedbackDialog target, View source) {
        this.target = target;

        View view;
        // The quoted text appears only in the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.okay, "method 'okay'");
        okayView = view;
        // Debounced so rapid taps on okay reach the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.okay();
            }
        });
        view = Utils.findRequiredView(source, R.id.later, "method 'later'");
        laterView = view;
        // The same debouncing is applied separately to the later button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.later();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackDialog target = this.target;
        // Throws on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Detaching the listeners drops their references to the dialog.
        okayView.setOnClickListener(null);
        okayView = null;
        laterView.setOnClickListener(null);
        laterView = null;
    }
}

/*
 * Binds NewVersionDialog's body text and its two buttons, routing the update view to update and
 * the close view to later. The lookups are required, so missing ids throw at construction. The
 * click listeners are debounced, and unbind may be called once to clear the body field and detach
 * both listeners.
 */
package com.ralvidor.connect.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewVersionDialog_ViewBinding implements Unbinder {
    private NewVersionDialog target;

    private View updateView;
    private View laterView;

    public NewVersionDialog_ViewBinding(NewVersionDialog target, View source) {
        this.target = target;

        View view;
        // Found as a TextView so the dialog can read and rewrite its text.
        target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update, "method 'update'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.update();
            }
        });
        // The close id, not one named later, is what triggers the later method.
        view = Utils.findRequiredView(source, R.id.close, "method 'later'");
        laterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.later();
            }
        });
    }

    @Override
    public void unbind() {
        NewVersionDialog target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBody = null;

        // Removing each listener frees the anonymous instance that captures the dialog.
        updateView.setOnClickListener(null);
        updateView = null;
        laterView.setOnClickListener(null);
        laterView = null;
    }
}

/*
 * Binds NoInternetDialog's body text view and wires its confirm button to confirm. The required
 * lookups throw when the layout lacks the body or confirm id. unbind may be called only once; it
 * clears the body field and the debounced listener.
 */
package com.ralvidor.connect.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoInternetDialog_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value means the binding is already released.
     */
    private NoInternetDialog target;

    private View confirmView;

    public NoInternetDialog_ViewBinding(NoInternetDialog target, View source) {
        this.target = target;

        View view;
        target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
        confirmView = view;
        // Debouncing merges rapid taps into a single confirm call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        NoInternetDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBody = null;

        // Detaching the listener drops its hold on the dialog.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

/*
 * Binds InvalidAppDialog's title and body text views and its confirm button, and sends confirm
 * clicks to the dialog's confirm method. Every lookup is required, so the layout must contain the
 * title, body and confirm ids or construction throws. unbind is allowed only once and clears both
 * text fields and the listener.
 */
package com.ralvidor.connect.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvalidAppDialog_ViewBinding implements Unbinder {
    private InvalidAppDialog target;

    private View confirmView;

    public InvalidAppDialog_ViewBinding(InvalidAppDialog target, View source) {
        this.target = target;

        View view;
        // Both lookups cast to TextView; a view of another type under these ids makes the lookup
        // throw.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
        confirmView = view;
        // Debounced to collapse rapid double taps into one confirm call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        InvalidAppDialog target = this.target;
        // A second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the dialog's hold on the old views.
        target.mTitle = null;
        target.mBody = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

/*
 * Binds NoAvailableServersDialog's body text view and routes clicks on the confirm button to
 * confirm. Both lookups are required and throw if their ids are missing. unbind may run only once;
 * it clears the body field and the debounced listener.
 */
package com.ralvidor.connect.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoAvailableServersDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to detect a repeated call.
     */
    private NoAvailableServersDialog target;

    private View confirmView;

    public NoAvailableServersDialog_ViewBinding(NoAvailableServersDialog target, View source) {
        this.target = target;

        View view;
        target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
        confirmView = view;
        // Debounced so a quick double tap yields one confirm call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        NoAvailableServersDialog target = this.target;
        // Throws IllegalStateException on a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBody = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

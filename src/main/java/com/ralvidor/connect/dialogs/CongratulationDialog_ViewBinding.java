/*
 * Binds CongratulationDialog's body text view and routes clicks on the confirm button to its
 * confirm method. Both lookups are required, so a layout missing either id throws during
 * construction. unbind may run only once; it clears the body field and detaches the click
 * listener.
 */
package com.ralvidor.connect.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CongratulationDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private CongratulationDialog target;

    private View confirmView;

    public CongratulationDialog_ViewBinding(CongratulationDialog target, View source) {
        this.target = target;

        View view;
        target.mBody = Utils.findRequiredViewAsType(source, R.id.body, "field 'mBody'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
        confirmView = view;
        // Debounced so quick repeated taps collapse into one confirm call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.confirm();
            }
        });
    }

    @Override
    public void unbind() {
        CongratulationDialog target = this.target;
        // Guards against a second unbind by throwing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBody = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

/*
 * Shows a congratulation message with one confirm button, and passes the click to an optional
 * listener set with the chainable setConfirmListener. It does not change cancelability and leaves
 * it as BaseDialog sets it.
 */
package com.ralvidor.connect.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.master.unblockweb.R;

import unnamed.BaseDialog;
import unnamed.DialogClickListener;

public class CongratulationDialog extends BaseDialog {

    /**
     * The binding class fills this field, but this class never writes to it.
     */
    @BindView(R.id.body)
    TextView mBody;

    private DialogClickListener<CongratulationDialog> confirmListener;

    @Override
    public int getLayoutId() {
        return R.layout.congratulation_d;
    }

    public CongratulationDialog setConfirmListener(DialogClickListener<CongratulationDialog> confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Does nothing when no listener is set; it does not dismiss the dialog, so the listener
     * decides what happens next.
     */
    @OnClick
    public void confirm() {
        if (confirmListener != null) {
            confirmListener.onClick(this);
        }
    }

    /**
     * Adds nothing to the base dialog creation.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}

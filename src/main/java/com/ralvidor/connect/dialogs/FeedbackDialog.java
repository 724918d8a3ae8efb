/*
 * Non-cancelable two-button feedback prompt that passes its okay and later clicks to listeners
 * attached through chainable setters. It binds only click targets and no fields, so its layout
 * needs just the okay and later ids the binding class looks up. Neither button dismisses the
 * dialog here, so closing it is left to the listeners.
 */
package com.ralvidor.connect.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import butterknife.OnClick;

import com.master.unblockweb.R;

import unnamed.BaseDialog;
import unnamed.DialogClickListener;

public class FeedbackDialog extends BaseDialog {

    private DialogClickListener<FeedbackDialog> okayListener;
    private DialogClickListener<FeedbackDialog> laterListener;

    @Override
    public int getLayoutId() {
        return R.layout.feedback_d;
    }

    public FeedbackDialog setOkayListener(DialogClickListener<FeedbackDialog> okayListener) {
        this.okayListener = okayListener;
        return this;
    }

    public FeedbackDialog setLaterListener(DialogClickListener<FeedbackDialog> laterListener) {
        this.laterListener = laterListener;
        return this;
    }

    /**
     * Ignored when no listener was attached.
     */
    @OnClick
    public void okay() {
        if (okayListener != null) {
            okayListener.onClick(this);
        }
    }

    /**
     * Like okay, this does nothing when laterListener is null.
     */
    @OnClick
    public void later() {
        if (laterListener != null) {
            laterListener.onClick(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Prevents closing by back press or by a touch outside the dialog.
        dialog.setCancelable(false);
        return dialog;
    }
}

/*
 * Non-cancelable update prompt with update and later buttons, each passed to an optional listener
 * set through chainable setters. On creation it takes the body text from the layout and replaces
 * every literal "app_name" in it with the localized app name. In the binding class, the view that
 * triggers later has the id close.
 */
package com.ralvidor.connect.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.master.unblockweb.R;
import com.ralvidor.connect.CApplication;

import unnamed.BaseDialog;
import unnamed.DialogClickListener;

public class NewVersionDialog extends BaseDialog {

    /**
     * Holds the update message, which is rewritten on each onCreateDialog.
     */
    @BindView(R.id.body)
    TextView mBody;

    private DialogClickListener<NewVersionDialog> updateListener;
    private DialogClickListener<NewVersionDialog> laterListener;

    @Override
    public int getLayoutId() {
        return R.layout.update_d;
    }

    public NewVersionDialog setUpdateListener(DialogClickListener<NewVersionDialog> updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public NewVersionDialog setLaterListener(DialogClickListener<NewVersionDialog> laterListener) {
        this.laterListener = laterListener;
        return this;
    }

    /**
     * Does nothing without a listener; this method never dismisses the dialog.
     */
    @OnClick
    public void update() {
        if (updateListener != null) {
            updateListener.onClick(this);
        }
    }

    /**
     * Reached from the close view; with a null listener the tap has no effect.
     */
    @OnClick
    public void later() {
        if (laterListener != null) {
            laterListener.onClick(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mBody is read right after this call, so super must have bound it. For a body "Get the
        // new app_name", the text becomes "Get the new " followed by the app name, and
        // String.replace changes every occurrence.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back press and outside touch are disabled, so the buttons are the only way out.
        dialog.setCancelable(false);

        // Replaces the "app_name" placeholder with the localized application name
        mBody.setText(mBody.getText().toString().replace("app_name", CApplication.getInstance().getString(R.string.app_name)));
        return dialog;
    }
}

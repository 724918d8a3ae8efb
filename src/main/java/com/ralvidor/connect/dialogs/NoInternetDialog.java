/*
 * Tells the user there is no internet connection, with a confirm button passed to an optional
 * listener through a chainable setter. Its layout, no_internet_d, is also used by
 * InvalidAppDialog. During creation, the "app_name" placeholders in the body become the localized
 * app name, which requires mBody to be bound once super.onCreateDialog returns.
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

public class NoInternetDialog extends BaseDialog {

    /**
     * Only the body is bound here, even though the layout also has a title.
     */
    @BindView(R.id.body)
    TextView mBody;

    private DialogClickListener<NoInternetDialog> confirmListener;

    @Override
    public int getLayoutId() {
        return R.layout.no_internet_d;
    }

    public NoInternetDialog setConfirmListener(DialogClickListener<NoInternetDialog> confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Does nothing without a listener.
     */
    @OnClick
    public void confirm() {
        if (confirmListener != null) {
            confirmListener.onClick(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the body is changed; the title keeps the layout's own text.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Replaces the "app_name" placeholder with the localized application name
        mBody.setText(mBody.getText().toString().replace("app_name", CApplication.getInstance().getString(R.string.app_name)));
        return dialog;
    }
}

/*
 * Reports that no server is available, with one confirm button passed to an optional listener set
 * through a chainable setter. On creation, each "app_name" in the body text from its own layout is
 * replaced by the localized app name. mBody must be bound by the time super.onCreateDialog
 * returns. Cancelability is left as the base dialog sets it.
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

public class NoAvailableServersDialog extends BaseDialog {

    /**
     * Read and rewritten in onCreateDialog; the binding class assigns it.
     */
    @BindView(R.id.body)
    TextView mBody;

    private DialogClickListener<NoAvailableServersDialog> confirmListener;

    @Override
    public int getLayoutId() {
        return R.layout.no_available_servers_d;
    }

    public NoAvailableServersDialog setConfirmListener(DialogClickListener<NoAvailableServersDialog> confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Does nothing when no listener was set.
     */
    @OnClick
    public void confirm() {
        if (confirmListener != null) {
            confirmListener.onClick(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // For example, a body "app_name could not find a server" ends up starting with the real
        // app name, while text with no placeholder stays unchanged.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Replaces the "app_name" placeholder with the localized application name
        mBody.setText(mBody.getText().toString().replace("app_name", CApplication.getInstance().getString(R.string.app_name)));
        return dialog;
    }

}

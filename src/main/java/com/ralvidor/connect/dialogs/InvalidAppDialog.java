/*
 * Tells the user the app is banned. It reuses the no-internet layout and overwrites its title and
 * body with the ban strings while the dialog is created. A single confirm button is passed to an
 * optional listener set through a chainable setter. Both text fields are written right after
 * super.onCreateDialog returns, so they must already be bound by then.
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

public class InvalidAppDialog extends BaseDialog {

    /**
     * The binding class requires both of these ids in the layout, so no_internet_d must contain a
     * title and a body view.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.body)
    TextView mBody;

    private DialogClickListener<InvalidAppDialog> confirmListener;

    @Override
    public int getLayoutId() {
        return R.layout.no_internet_d;
    }

    public InvalidAppDialog setConfirmListener(DialogClickListener<InvalidAppDialog> confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Does nothing without a listener, and does not dismiss the dialog itself.
     */
    @OnClick
    public void confirm() {
        if (confirmListener != null) {
            confirmListener.onClick(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Reuses the no-internet layout with the ban texts
        mTitle.setText(getContext().getString(R.string.dialog_title_ban));
        // Whatever text the layout gives these views is replaced, so the ban wording does not
        // depend on the layout's defaults.
        mBody.setText(getContext().getString(R.string.dialog_content_ban));
        return dialog;
    }
}

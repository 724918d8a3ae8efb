/*
 * Connects RedeemActivity to its layout: it fills the toolbar, title and code field, and routes
 * btn_redeem clicks to redeem(). unbind reverses this. Each lookup is required, so a missing id
 * fails when binding, with the quoted field or method name in the message. The superclass binding
 * is built first and unbound last.
 */
package com.ralvidor.connect.redeem;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RedeemActivity_ViewBinding extends BaseAppActivity_ViewBinding
{
    private RedeemActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View redeemButton;

    public RedeemActivity_ViewBinding(final RedeemActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mEnterCodeField = Utils.findRequiredViewAsType(view, R.id.enter_code, "field 'mEnterCodeField'", EditText.class);

        redeemButton = Utils.findRequiredView(view, R.id.btn_redeem, "method 'redeem'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not send the code twice.
        redeemButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.redeem();
            }

        });
    }

    @Override
    public void unbind()
    {
        RedeemActivity target = this.target;
        // A second unbind throws instead of nulling fields on an already-cleared activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first marks the binding as cleared, even though the activity's fields
        // are nulled through the local copy afterwards.
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mEnterCodeField = null;

        redeemButton.setOnClickListener(null);
        redeemButton = null;

        super.unbind();
    }
}

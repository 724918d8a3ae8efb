/*
 * Binds a BaseAppActivity's banner layout and go-premium views and routes go-premium clicks to
 * openBuyDialog through a debouncing listener. The constructor fills the activity's fields. unbind
 * nulls them, removes the click listener, and may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.ralvidor.connect.base;

import android.view.View;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseAppActivity_ViewBinding implements Unbinder
{

    private BaseAppActivity target;
    private View goPremiumView;

    public BaseAppActivity_ViewBinding(final BaseAppActivity target, View source)
    {
        this.target = target;
        target.mBannersLayout = Utils.findRequiredView(source, R.id.banners_layout, "field 'mBannersLayout'");
        View view = Utils.findRequiredView(source, R.id.go_premium, "field 'mGoPremium' and method 'openBuyDialog'");
        target.mGoPremium = view;
        goPremiumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.openBuyDialog();
            }

        });
    }

    @Override
    public void unbind()
    {
        BaseAppActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBannersLayout = null;
        target.mGoPremium = null;
        goPremiumView.setOnClickListener(null);
        goPremiumView = null;
    }
}

/*
 * ButterKnife binding for BaseHomeFragment: the constructor finds the current server layout and
 * the connect button in the inflated view and sends their clicks to selectServer and
 * uncheckedConnect. unbind removes both listeners and drops the references. findRequiredView
 * throws if either id is absent from the layout.
 */
package com.ralvidor.connect.main.home;

import android.view.View;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseHomeFragment_ViewBinding implements Unbinder {
    private BaseHomeFragment target;

    private View viewCurrentServerLayout;

    private View viewBtnConnect;

    public BaseHomeFragment_ViewBinding(final BaseHomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.current_server_layout, "method 'selectServer'");
        viewCurrentServerLayout = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectServer();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_connect, "method 'uncheckedConnect'");
        viewBtnConnect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uncheckedConnect();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewCurrentServerLayout.setOnClickListener(null);
        viewCurrentServerLayout = null;
        viewBtnConnect.setOnClickListener(null);
        viewBtnConnect = null;
    }
}

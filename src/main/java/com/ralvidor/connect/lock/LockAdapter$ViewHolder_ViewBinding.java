/*
 * Binds one LockAdapter.ViewHolder to an inflated item_lock_boost view. The constructor fills the
 * four view fields that the holder's bind method writes to, and puts a debounced click listener on
 * the item's root that calls itemClick. unbind clears those fields and the listener; it may run
 * only once per binding, and a second call throws.
 */
package com.ralvidor.connect.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;
import com.ralvidor.connect.custom.CircleProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LockAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LockAdapter.ViewHolder target;

    private View rootView;

    public LockAdapter$ViewHolder_ViewBinding(final LockAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_lock_boost_title_text_view, "field 'tvTitle'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.item_lock_boost_icon_image_view, "field 'ivIcon'", ImageView.class);
        target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.item_lock_boost_background_icon_image_view, "field 'circleProgressBar'", CircleProgressBar.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.item_lock_value_text_view, "field 'tvValue'", TextView.class);
        // DebouncingOnClickListener drops a second tap that comes before the next frame, so a
        // double tap does not report the boost twice.
        rootView = Utils.findRequiredView(source, R.id.item_lock_boost_root_constraint_layout, "method 'itemClick'");
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.itemClick();
            }
        });
    }

    @Override
    public void unbind() {
        LockAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at once.
        this.target = null;

        // Fields are cleared in the same order they were bound.
        target.tvTitle = null;
        target.ivIcon = null;
        target.circleProgressBar = null;
        target.tvValue = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}

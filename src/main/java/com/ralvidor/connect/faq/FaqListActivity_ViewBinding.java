/*
 * Looks up FaqListActivity's three views by id once the base binding has run. On unbind it clears
 * them again, then lets the base class unbind its own state.
 */
package com.ralvidor.connect.faq;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity_ViewBinding;

import butterknife.internal.Utils;

public class FaqListActivity_ViewBinding extends BaseAppActivity_ViewBinding {

    private FaqListActivity target;

    public FaqListActivity_ViewBinding(FaqListActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or the view has
        // another type. The quoted field name goes into that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.faq_list_recycler_view, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FaqListActivity target = this.target;
        // target is nulled on the first unbind, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mRecycler = null;

        super.unbind();
    }
}

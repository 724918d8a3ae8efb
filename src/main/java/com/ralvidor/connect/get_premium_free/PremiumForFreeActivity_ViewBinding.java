/*
 * Binds PremiumForFreeActivity's toolbar, title and PrettyText views by id once the base binding
 * has run, and routes share-button clicks to the activity's share method. unbind reverses this: it
 * nulls the view fields and detaches the click listener, then lets the base class unbind.
 */
package com.ralvidor.connect.get_premium_free;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.drasavel.text.textdecor.PrettyText;
import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumForFreeActivity_ViewBinding extends BaseAppActivity_ViewBinding {

    private PremiumForFreeActivity target;

    /**
     * Kept only so unbind can remove the click listener installed below.
     */
    private View shareButton;

    /**
     * target is final because the anonymous click listener captures it.
     */
    public PremiumForFreeActivity_ViewBinding(final PremiumForFreeActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRefersCount = Utils.findRequiredViewAsType(source, R.id.refers_count, "field 'mRefersCount'", PrettyText.class);
        target.mCondition1 = Utils.findRequiredViewAsType(source, R.id.condition_1, "field 'mCondition1'", PrettyText.class);
        target.mCondition2 = Utils.findRequiredViewAsType(source, R.id.condition_2, "field 'mCondition2'", PrettyText.class);
        target.mCondition3 = Utils.findRequiredViewAsType(source, R.id.condition_3, "field 'mCondition3'", PrettyText.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.get_free_premium_title, "field 'mTitle'", TextView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        View view;

        // If the layout has no view with this id, the quoted text names the bound method in the
        // error that is thrown.
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'share'");
        shareButton = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls share once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.share();
            }
        });
    }

    @Override
    public void unbind() {
        PremiumForFreeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRefersCount = null;
        target.mCondition1 = null;
        target.mCondition2 = null;
        target.mCondition3 = null;
        target.mTitle = null;
        target.mToolbarTitle = null;

        // Removing the listener means the button no longer holds the anonymous class, and through
        // it the activity.
        shareButton.setOnClickListener(null);
        shareButton = null;

        super.unbind();
    }
}

/*
 * Fills FaqDescriptionActivity's toolbar, toolbar title and two FAQ text views from the layout
 * once the base binding has run. On unbind it nulls all four, then hands over to the base class.
 */
package com.ralvidor.connect.faq.description;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity_ViewBinding;

import butterknife.internal.Utils;

public class FaqDescriptionActivity_ViewBinding extends BaseAppActivity_ViewBinding {

    private FaqDescriptionActivity target;

    public FaqDescriptionActivity_ViewBinding(FaqDescriptionActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup fails at once if the layout lacks that id or the view has another type. The
        // exception names the field being bound.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.faqTitle = Utils.findRequiredViewAsType(source, R.id.faq_title_text_view, "field 'faqTitle'", TextView.class);
        target.faqDescription = Utils.findRequiredViewAsType(source, R.id.faq_description_text_view, "field 'faqDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        FaqDescriptionActivity target = this.target;
        // Clearing target on the first unbind makes any later call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.faqTitle = null;
        target.faqDescription = null;

        super.unbind();
    }
}

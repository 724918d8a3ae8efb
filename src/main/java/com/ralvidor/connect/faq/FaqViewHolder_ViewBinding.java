/*
 * Looks up the row's title view for FaqViewHolder and nulls it on unbind. It has no base binding
 * class, so it implements Unbinder directly.
 */
package com.ralvidor.connect.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.master.unblockweb.R;

import butterknife.internal.Utils;

public class FaqViewHolder_ViewBinding implements Unbinder {

    private FaqViewHolder target;

    public FaqViewHolder_ViewBinding(FaqViewHolder target, View source) {
        this.target = target;

        target.faqName = Utils.findRequiredViewAsType(source, R.id.faq_name_faq_item_text_view, "field 'faqName'", TextView.class);
    }

    @Override
    public void unbind() {
        FaqViewHolder target = this.target;
        // target was cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faqName = null;
    }
}

/*
 * Binds one FaqItem row. bindView shows the entry as its number, a dot and its title. unbindView
 * empties the text so a recycled row never shows a stale title.
 */
package com.ralvidor.connect.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.master.unblockweb.R;

import java.util.List;

import unnamed.BaseViewHolder;
import unnamed.FaqItem;

public class FaqViewHolder extends BaseViewHolder<FaqItem> {
    @BindView(R.id.faq_name_faq_item_text_view)
    TextView faqName;

    public FaqViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }


    @Override
    public void unbindView(FaqItem item) {
        faqName.setText(null);
    }

    @Override
    public void bindView(FaqItem item, List<Object> payloads) {
        faqName.setText(formatTitle(item));
    }

    public String formatTitle(FaqItem item) {
        // For example, number 3 with title "Reset" gives "3. Reset".
        return item.getNumber() + ". " + item.getTitle();
    }

}

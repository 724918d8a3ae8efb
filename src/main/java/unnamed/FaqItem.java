/*
 * Builds the FAQ list from two parallel string arrays. Each entry is an adapter item that inflates
 * item_faq and is bound by FaqViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.master.unblockweb.R;
import com.ralvidor.connect.faq.FaqViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of the FAQ that ships with the app (the string arrays faq_titles and
 * faq_descriptions, in the same order), numbered from 1.
 */
public class FaqItem implements ItemRecyclerAdapter.Item {

    private final int number;
    private final String title;
    private final String description;

    public FaqItem(int number, String title, String description) {
        this.number = number;
        this.title = title;
        this.description = description;
    }

    /**
     * An empty titles array gives an empty list.
     */
    public static List<FaqItem> load(Context context) {
        String[] titles = context.getResources().getStringArray(R.array.faq_titles);
        String[] descriptions = context.getResources().getStringArray(R.array.faq_descriptions);
        List<FaqItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Entries are paired by index, so descriptions needs at least as many entries as
            // titles or the loop throws ArrayIndexOutOfBoundsException. Extra descriptions are
            // ignored, and titles[0] becomes item 1.
            items.add(new FaqItem(i + 1, titles[i], descriptions[i]));
        }
        return items;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_faq;
    }

    @Override
    public BaseViewHolder<?> createViewHolder(View view) {
        return new FaqViewHolder(view);
    }
}

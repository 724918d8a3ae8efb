/*
 * Opens the FAQ list and checks that it shows one row per entry of the shipped title array. It
 * then taps the second row and follows the started intent into the description screen, which must
 * show the title and description at that same index.
 */
package com.ralvidor.connect.faq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.master.unblockweb.R;
import com.ralvidor.connect.CApplication;
import com.ralvidor.connect.faq.description.FaqDescriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CApplication.class)
public class FaqListActivityTest {

    @Test
    public void listsTheShippedFaqAndAnItemOpensItsDescription() {
        FaqListActivity activity = Robolectric.buildActivity(FaqListActivity.class).setup().get();
        String[] titles = activity.getResources().getStringArray(R.array.faq_titles);
        String[] descriptions = activity.getResources().getStringArray(R.array.faq_descriptions);
        RecyclerView list = activity.findViewById(R.id.faq_list_recycler_view);
        // measure(0, 0) is UNSPECIFIED both ways; the layout then gives the list a 1080 by 1920
        // frame so rows are bound and findViewHolderForAdapterPosition finds them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(titles.length, list.getAdapter().getItemCount());

        TextView row = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.faq_name_faq_item_text_view);
        // Rows are numbered from 1, so position 1 reads "2. " before its title.
        assertEquals("2. " + titles[1], row.getText().toString());
        row.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FaqDescriptionActivity.class.getName(), next.getComponent().getClassName());
        FaqDescriptionActivity description = Robolectric.buildActivity(FaqDescriptionActivity.class, next).setup().get();
        assertEquals(titles[1], ((TextView) description.findViewById(R.id.faq_title_text_view)).getText().toString());
        assertEquals(descriptions[1], ((TextView) description.findViewById(R.id.faq_description_text_view)).getText().toString());
    }
}

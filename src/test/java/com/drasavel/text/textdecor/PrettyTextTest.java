/*
 * Checks that PrettyText joins plain and decorated pieces into one spanned text whose spans cover
 * only the decorated ranges. It also checks that one click decoration applied to two pieces leaves
 * each piece clickable. Both tests build the view on an activity set up by Robolectric and read
 * the spans back from getText.
 */
package com.drasavel.text.textdecor;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import com.drasavel.text.textdecor.custom_decors.Click;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrettyTextTest {

    @Test
    public void decoratedPiecesGetTheirSpansOverTheirRangeOnly() {
        PrettyText view = new PrettyText(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null);
        TextDecor decor = new TextDecor.Builder()
                .add(TextDecor.color(Color.RED))
                .add(TextDecor.UNDERLINE)
                .build();

        // Offsets: "Invite " is 0 to 7, " 5 " is 7 to 10, "friends" is 10 to 17 and "!" is 17 to
        // 18, which the asserts below check.
        view.setText("Invite ", decor.apply(" 5 "), "friends", decor.apply("!"));

        Spanned text = (Spanned) view.getText();
        assertEquals("Invite  5 friends!", text.toString());
        ForegroundColorSpan[] colors = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, colors.length);
        assertEquals(Color.RED, colors[0].getForegroundColor());
        assertEquals(7, text.getSpanStart(colors[0]));
        assertEquals(10, text.getSpanEnd(colors[0]));
        assertEquals(17, text.getSpanStart(colors[1]));
        assertEquals(18, text.getSpanEnd(colors[1]));
        // Two underlines, one per decorated piece, as with the colors.
        assertEquals(2, text.getSpans(0, text.length(), UnderlineSpan.class).length);
        // 10 to 17 is "friends", which was passed plain.
        assertEquals(0, text.getSpans(10, 17, UnderlineSpan.class).length);
    }

    @Test
    public void aClickDecorationUsedTwiceKeepsBothPiecesClickable() {
        PrettyText view = new PrettyText(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null);
        List<android.view.View> taps = new ArrayList<>();
        ClickDecoration clickDecoration = new ClickDecoration();
        clickDecoration.click = new Click() {
            @Override
            public void onClick(android.view.View widget) {
                taps.add(widget);
            }
        };
        TextDecor decor = new TextDecor.Builder().add(clickDecoration).build();

        // "Terms" covers 0 to 5, " and " covers 5 to 10 and "Privacy" covers 10 to 17.
        view.setText(decor.apply("Terms"), " and ", decor.apply("Privacy"));

        Spanned text = (Spanned) view.getText();
        ClickableSpan[] first = text.getSpans(0, 5, ClickableSpan.class);
        ClickableSpan[] second = text.getSpans(10, 17, ClickableSpan.class);
        assertEquals(1, first.length);
        assertEquals(1, second.length);
        // Each span routes to the same Click, so one tap on each piece adds two entries.
        first[0].onClick(view);
        second[0].onClick(view);
        assertEquals(2, taps.size());
    }
}

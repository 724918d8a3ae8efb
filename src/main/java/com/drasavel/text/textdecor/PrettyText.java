/*
 * TextView whose varargs setText joins plain strings and TextDecor pieces into one string. It
 * records the character range each TextDecor piece covers, then lays that decor's spans over that
 * range. The same method installs LinkMovementMethod so that clickable spans respond to taps.
 */
package com.drasavel.text.textdecor;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PrettyText extends TextView {

    public PrettyText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each TextDecor argument consumes the next text queued by its apply calls, so one decor
     * listed twice shows two texts in order. An argument that is neither a TextDecor nor a String
     * fails the String cast.
     */
    public void setText(Object... texts) {
        // Without a movement method, clickable spans are drawn but ignore taps.
        setMovementMethod(LinkMovementMethod.getInstance());

        StringBuilder stringBuilder = new StringBuilder();
        List<DecorationData> decorationDataList = new ArrayList<>();

        // Running end of the joined text. For example, "Hi " followed by a decor that pops "there"
        // records the range [3, 8].
        int lengthSoFar = 0;

        for (Object text : texts) {
            if (text instanceof TextDecor) {
                TextDecor textDecor = (TextDecor) text;
                String tempText = textDecor.popText();
                stringBuilder.append(tempText);
                decorationDataList.add(new DecorationData(new int[]{lengthSoFar, lengthSoFar + tempText.length()}, textDecor));
                lengthSoFar += tempText.length();
            } else {
                String stringText = (String) text;
                stringBuilder.append(stringText);
                lengthSoFar += stringText.length();
            }
        }

        // All text is joined before any span is set, because a SpannableString's characters are
        // fixed once it is built.
        SpannableString spannableString = new SpannableString(stringBuilder);

        for (DecorationData data : decorationDataList) {
            if (data.getTextDecor() != null) {
                data.getTextDecor().applySpans(spannableString, data.getRange()[0], data.getRange()[1]);
            }
        }

        // With a single CharSequence argument, Java picks TextView.setText(CharSequence) over this
        // varargs method, so this call does not recurse.
        setText(spannableString);
    }
}

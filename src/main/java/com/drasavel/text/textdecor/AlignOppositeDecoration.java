/*
 * Decoration that aligns paragraphs to the side opposite their start, which is right for
 * left-to-right text; each getSpan call builds a new AlignmentSpan.
 */
package com.drasavel.text.textdecor;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.drasavel.text.textdecor.spans.Decoration;

final class AlignOppositeDecoration implements Decoration {

    public AlignmentSpan createSpan() {
        return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

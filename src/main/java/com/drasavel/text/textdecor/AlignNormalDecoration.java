/*
 * Decoration that aligns paragraphs to their start side, which is left for left-to-right text;
 * each getSpan call builds a new AlignmentSpan.
 */
package com.drasavel.text.textdecor;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.drasavel.text.textdecor.spans.Decoration;

final class AlignNormalDecoration implements Decoration {

    public AlignmentSpan createSpan() {
        return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

/*
 * Decoration that centers paragraphs; each getSpan call yields a new AlignmentSpan, and that span
 * affects every whole paragraph its range touches.
 */
package com.drasavel.text.textdecor;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.drasavel.text.textdecor.spans.Decoration;

final class AlignCenterDecoration implements Decoration {

    public AlignmentSpan createSpan() {
        return new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

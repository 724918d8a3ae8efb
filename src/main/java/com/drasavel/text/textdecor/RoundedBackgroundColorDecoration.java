/*
 * Decoration that draws text on a rounded, padded, solid-color background through a
 * RoundedBackgroundSpan replacement span, which is rebuilt on each getSpan call.
 */
package com.drasavel.text.textdecor;

import android.text.style.ReplacementSpan;

import com.drasavel.text.textdecor.custom_decors.RoundedBackgroundSpan;
import com.drasavel.text.textdecor.spans.Decoration;

final class RoundedBackgroundColorDecoration implements Decoration {

    int paddingVertical, paddingHorizontal, cornerRadius, color;

    public ReplacementSpan createSpan() {
        // Horizontal padding is passed first here, although the fields declare vertical padding
        // first.
        return new RoundedBackgroundSpan(paddingHorizontal, paddingVertical, cornerRadius, color);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

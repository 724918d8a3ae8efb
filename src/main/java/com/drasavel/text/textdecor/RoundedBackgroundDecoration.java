/*
 * Decoration that draws text on a rounded, padded, solid-color background with a gravity, through
 * a RoundedBackgroundSpan rebuilt on each getSpan call.
 */
package com.drasavel.text.textdecor;

import android.text.style.ReplacementSpan;

import com.drasavel.text.textdecor.custom_decors.RoundedBackgroundSpan;
import com.drasavel.text.textdecor.spans.Decoration;

final class RoundedBackgroundDecoration implements Decoration {

    int paddingVertical, paddingHorizontal, cornerRadius, color;
    RoundedBackgroundSpan.Gravity gravity;

    public ReplacementSpan createSpan() {
        // Horizontal padding comes before vertical padding, and the gravity goes last, in the
        // constructor's argument order.
        return new RoundedBackgroundSpan(paddingHorizontal, paddingVertical, cornerRadius, color, gravity);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

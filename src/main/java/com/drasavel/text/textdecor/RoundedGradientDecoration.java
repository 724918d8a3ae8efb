/*
 * Decoration that draws text on a rounded, padded background filled by a LinearGradient instead of
 * a color, through a new RoundedBackgroundSpan per getSpan call.
 */
package com.drasavel.text.textdecor;

import android.graphics.LinearGradient;
import android.text.style.ReplacementSpan;

import com.drasavel.text.textdecor.custom_decors.RoundedBackgroundSpan;
import com.drasavel.text.textdecor.spans.Decoration;

final class RoundedGradientDecoration implements Decoration {

    int paddingVertical, paddingHorizontal, cornerRadius;
    LinearGradient gradient;

    public ReplacementSpan createSpan() {
        // Here the gradient precedes the corner radius and no color is passed, unlike the
        // solid-color form.
        return new RoundedBackgroundSpan(paddingHorizontal, paddingVertical, gradient,cornerRadius);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

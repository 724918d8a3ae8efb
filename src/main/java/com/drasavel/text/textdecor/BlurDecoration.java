/*
 * Decoration that blurs glyphs by wrapping a BlurMaskFilter in a MaskFilterSpan; both the filter
 * and the span are rebuilt on every getSpan call.
 */
package com.drasavel.text.textdecor;

import android.graphics.BlurMaskFilter;
import android.text.style.CharacterStyle;
import android.text.style.MaskFilterSpan;

import com.drasavel.text.textdecor.spans.Decoration;

final class BlurDecoration implements Decoration {

    /**
     * Widened to float for BlurMaskFilter, which needs a value above zero.
     */
    int radius;
    BlurMaskFilter.Blur style;

    public CharacterStyle createSpan() {
        return new MaskFilterSpan(new BlurMaskFilter(radius, style));
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

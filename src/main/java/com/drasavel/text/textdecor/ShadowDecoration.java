/*
 * Decoration that passes a blur radius, x and y offsets and a color to ShadowSpan, making a new
 * span on each getSpan call.
 */
package com.drasavel.text.textdecor;

import android.text.style.CharacterStyle;

import com.drasavel.text.textdecor.custom_decors.ShadowSpan;
import com.drasavel.text.textdecor.spans.Decoration;

final class ShadowDecoration implements Decoration {

    /**
     * Radius first, then the x and y offsets, passed to ShadowSpan in that order.
     */
    float radius, dx, dy;
    int color;

    public CharacterStyle createSpan() {
        return new ShadowSpan(radius, dx, dy, color);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

/*
 * Sets a shadow layer on the paint each time the span's text is drawn; as a CharacterStyle
 * overriding only updateDrawState, it leaves measurement and layout unchanged.
 */
package com.drasavel.text.textdecor.custom_decors;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Draws the text with a shadow of the given radius, offset and colour.
 */
public class ShadowSpan extends CharacterStyle {

    private final float radius, dx, dy;
    private final int color;

    public ShadowSpan(float radius, float dx, float dy, int color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(radius, dx, dy, color);
    }
}

/*
 * Acts as a ReplacementSpan: getSize reserves the text width plus horizontal padding on both
 * sides, and draw paints a rounded rectangle across that width before drawing the text inside it
 * with the caller's paint. A solid colour or a LinearGradient fills the box, and Gravity picks
 * whether its top and bottom follow the text's font metrics or the line's edges.
 */
package com.drasavel.text.textdecor.custom_decors;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the text on a rounded rectangle of a colour or a gradient, padded around the text.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * Where the background sits on the line: over the text's ascent to descent (CENTER), or from the
     * line's top or to its bottom.
     */
    public enum Gravity {
        TOP, CENTER, BOTTOM
    }

    /**
     * color is used only when gradient is null; the gradient constructor sets it to 0.
     */
    private final int paddingHorizontal, paddingVertical, cornerRadius, color;
    private final LinearGradient gradient;
    private final Gravity gravity;

    public RoundedBackgroundSpan(int paddingHorizontal, int paddingVertical, int cornerRadius, int color) {
        this(paddingHorizontal, paddingVertical, cornerRadius, color, Gravity.CENTER);
    }

    public RoundedBackgroundSpan(int paddingHorizontal, int paddingVertical, int cornerRadius, int color, Gravity gravity) {
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.cornerRadius = cornerRadius;
        this.color = color;
        this.gradient = null;
        this.gravity = gravity;
    }

    /**
     * Always uses CENTER gravity, since this constructor takes no Gravity argument.
     */
    public RoundedBackgroundSpan(int paddingHorizontal, int paddingVertical, LinearGradient gradient, int cornerRadius) {
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.cornerRadius = cornerRadius;
        this.color = 0;
        this.gradient = gradient;
        this.gravity = Gravity.CENTER;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the span does not change the line's height; with text measuring
        // 47.6px and paddingHorizontal 8, the width is 48 + 16 = 64.
        return Math.round(paint.measureText(text, start, end)) + 2 * paddingHorizontal;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // With baseline y 100, ascent -30 and paddingVertical 4, CENTER and BOTTOM give a top of
        // 66; TOP uses the line's top instead.
        float backgroundTop = gravity == Gravity.TOP ? top : y + fm.ascent - paddingVertical;
        // Likewise descent 10 gives a bottom of 114, unless BOTTOM stretches it to the line's
        // bottom.
        float backgroundBottom = gravity == Gravity.BOTTOM ? bottom : y + fm.descent + paddingVertical;
        // The width comes from getSize again, so the box matches exactly the space reserved for
        // the span.
        RectF rect = new RectF(x, backgroundTop, x + getSize(paint, text, start, end, null), backgroundBottom);

        // The paint is shared with the rest of the line, so the text colour is kept and restored
        // after the box is filled.
        int textColor = paint.getColor();
        if (gradient != null) {
            paint.setShader(gradient);
        } else {
            paint.setColor(color);
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // Clearing the shader before drawing the text stops the gradient from colouring the
        // letters.
        paint.setShader(null);
        paint.setColor(textColor);
        // Offset by paddingHorizontal so the text sits inside the box's left padding, on the same
        // baseline.
        canvas.drawText(text, start, end, x + paddingHorizontal, y, paint);
    }
}

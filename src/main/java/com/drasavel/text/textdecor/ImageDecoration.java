/*
 * Decoration that loads a drawable resource, bounds it to a square of size pixels and wraps it in
 * a baseline-aligned ImageSpan, anew on each getSpan call.
 */
package com.drasavel.text.textdecor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.drasavel.text.textdecor.spans.Decoration;

final class ImageDecoration implements Decoration {

    Context context;
    int resourceId , size;

    public ImageSpan createSpan() {
        Drawable icon = context.getResources().getDrawable(resourceId);
        if (icon != null) {
            // ImageSpan takes its size from these bounds; a drawable left at its default empty
            // bounds would take no space.
            icon.setBounds(0, 0, size, size);
        }
        // ALIGN_BASELINE puts the image bottom on the text baseline, so a size of 48 rises 48
        // pixels above it.
        return new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

/*
 * Decoration that loads a drawable resource, gives it square bounds and wraps it in a
 * CenteredImageSpan. The drawable is loaded again from the context's resources on every getSpan
 * call.
 */
package com.drasavel.text.textdecor;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.drasavel.text.textdecor.custom_decors.CenteredImageSpan;
import com.drasavel.text.textdecor.spans.Decoration;

final class CenteredImageDecoration implements Decoration {

    Context context;
    /**
     * The resource to load, and the side length in pixels of the square bounds it gets.
     */
    int resourceId , size ;
    /**
     * Passed unchanged to CenteredImageSpan.
     */
    int alignment;

    public CenteredImageSpan createSpan() {
        Drawable icon = context.getResources().getDrawable(resourceId);
        // The square bounds decide the drawn size; they are set only when a drawable was returned.
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
        }
        return new CenteredImageSpan(icon, alignment);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

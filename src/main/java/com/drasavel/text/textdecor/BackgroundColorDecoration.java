/*
 * Decoration that fills the area behind characters with a chosen color, creating a new
 * BackgroundColorSpan whenever getSpan is called.
 */
package com.drasavel.text.textdecor;

import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;

import com.drasavel.text.textdecor.spans.Decoration;

final class BackgroundColorDecoration implements Decoration {

    /**
     * Packed ARGB int; an alpha of zero leaves the background invisible.
     */
    int color;

    public CharacterStyle createSpan() {
        return new BackgroundColorSpan(color);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

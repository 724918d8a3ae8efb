/*
 * Decoration that sets a fixed text size, building a fresh AbsoluteSizeSpan on each getSpan call.
 */
package com.drasavel.text.textdecor;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;

import com.drasavel.text.textdecor.spans.Decoration;

final class AbsoluteSizeDecoration implements Decoration {

    /**
     * Read as physical pixels by the one-argument AbsoluteSizeSpan constructor.
     */
    int size;

    public CharacterStyle createSpan() {
        return new AbsoluteSizeSpan(size);
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

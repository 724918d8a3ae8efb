/*
 * Decoration that resolves a font by name through FontUtil using the given context, then wraps the
 * name and the result in a CustomTypefaceSpan; the lookup runs on every getSpan call.
 */
package com.drasavel.text.textdecor;

import android.content.Context;
import android.text.style.CharacterStyle;

import com.drasavel.text.textdecor.spans.Decoration;
import com.drasavel.text.textdecor.utils.CustomTypefaceSpan;
import com.drasavel.text.textdecor.utils.FontUtil;

final class TypefaceDecoration implements Decoration {

    String fontName;
    Context context;

    public CharacterStyle createSpan() {
        return new CustomTypefaceSpan(fontName, FontUtil.getTypeface(context, fontName));
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

package com.drasavel.text.textdecor;

import com.drasavel.text.textdecor.custom_decors.Click;
import com.drasavel.text.textdecor.spans.Decoration;

/**
 * Returns the same stored Click on every call instead of building a new span.
 */
final class ClickDecoration implements Decoration {

    Click click;

    public Click createSpan() {
        return click;
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

package com.drasavel.text.textdecor;

import android.text.TextPaint;
import android.view.View;

import com.drasavel.text.textdecor.custom_decors.Click;
import com.drasavel.text.textdecor.spans.Decoration;

/**
 * Builds a new span on every call that hands taps and drawing to the stored Click, since a span
 * object set twice on one Spannable is moved, not duplicated.
 */
final class ClickDecoration implements Decoration {

    Click click;

    public Click createSpan() {
        return new Click() {
            @Override
            public void onClick(View widget) {
                click.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                click.updateDrawState(ds);
            }
        };
    }

    @Override
    public Object getSpan() {
        return createSpan();
    }
}

package com.drasavel.text.textdecor.custom_decors;

import android.text.style.ClickableSpan;

/**
 * A tap on the decorated text; the caller says what it does in onClick.
 */
public abstract class Click extends ClickableSpan {
}

/*
 * Implementations return any span object; its type is up to each one.
 */
package com.drasavel.text.textdecor.spans;

/**
 * A decoration gives the span that TextDecor sets over its text.
 */
public interface Decoration {

    Object getSpan();
}

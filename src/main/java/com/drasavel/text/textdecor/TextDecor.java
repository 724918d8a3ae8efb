/*
 * Holds an ordered list of decorations from its Builder and a queue of texts added by apply.
 * PrettyText.setText pops one text each time this object appears among its arguments, then calls
 * applySpans on that text's range. Every decoration here, including the shared constants, builds a
 * fresh span per getSpan call. That lets one decoration cover many ranges and many TextDecor
 * objects.
 */
package com.drasavel.text.textdecor;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import com.drasavel.text.textdecor.spans.Decoration;

import java.util.ArrayList;
import java.util.List;

public class TextDecor {

    /**
     * Kept in the order of the Builder's add calls; spans are set in this order.
     */
    private List<Decoration> decorations = new ArrayList<>();
    /**
     * First-in, first-out queue, filled by apply and drained by popText.
     */
    private List<String> texts = new ArrayList<>();
    /**
     * Holds the text most recently popped.
     */
    private String currentText;

    /**
     * One shared instance is enough, because each getSpan call returns a new UnderlineSpan.
     */
    public static final Decoration UNDERLINE = new Decoration() {
        public CharacterStyle createSpan() {
            return new UnderlineSpan();
        }

        @Override
        public Object getSpan() {
            return createSpan();
        }
    };

    public static final Decoration STRIKETHROUGH = new Decoration() {
        public CharacterStyle createSpan() {
            return new StrikethroughSpan();
        }

        @Override
        public Object getSpan() {
            return createSpan();
        }
    };

    /**
     * An opaque yellow highlight behind the text.
     */
    public static Decoration BACKGROUND_COLOR = new Decoration() {
        public CharacterStyle createSpan() {
            return new BackgroundColorSpan(Color.YELLOW);
        }

        @Override
        public Object getSpan() {
            return createSpan();
        }
    };

    /**
     * SubscriptSpan only lowers the baseline and leaves the size unchanged; pair it with a size
     * decoration to get smaller glyphs.
     */
    public static final Decoration SUBSCRIPT = new Decoration() {
        public CharacterStyle createSpan() {
            return new SubscriptSpan();
        }

        @Override
        public Object getSpan() {
            return createSpan();
        }
    };

    /**
     * Raises the baseline without changing the size, the mirror of SUBSCRIPT.
     */
    public static final Decoration SUPERSCRIPT = new Decoration() {
        public CharacterStyle createSpan() {
            return new SuperscriptSpan();
        }

        @Override
        public Object getSpan() {
            return createSpan();
        }
    };

    public static final Decoration BOLD = new Decoration() {
        public CharacterStyle createSpan() {
            return new StyleSpan(android.graphics.Typeface.BOLD);
        }

        @Override
        public Object getSpan() {
            return createSpan();
        }
    };

    public static final Decoration ITALIC = new Decoration() {
        public CharacterStyle createSpan() {
            return new StyleSpan(android.graphics.Typeface.ITALIC);
        }

        @Override
        public Object getSpan() {
            return createSpan();
        }
    };

    /**
     * A single StyleSpan carrying both flags; adding BOLD and ITALIC separately gives the same
     * look, since StyleSpan styles combine.
     */
    public static final Decoration BOLD_ITALIC = new Decoration() {
        public CharacterStyle createSpan() {
            return new StyleSpan(android.graphics.Typeface.BOLD_ITALIC);
        }

        @Override
        public Object getSpan() {
            return createSpan();
        }
    };

    /**
     * Each call returns a new decoration that captures the color; for example, color(Color.RED)
     * makes the foreground text red.
     */
    public static Decoration color(final int color) {
        return new Decoration() {
            public CharacterStyle createSpan() {
                return new ForegroundColorSpan(color);
            }

            @Override
            public Object getSpan() {
                return createSpan();
            }
        };
    }

    /**
     * Uses the builder's list itself rather than a copy, so adding to the same Builder after
     * build() also changes this TextDecor.
     */
    private TextDecor(Builder builder) {
        decorations = builder.decorations;
    }

    /**
     * Queues text for a later PrettyText.setText; the chain apply("a").apply("b") yields two
     * pieces, used in that order.
     */
    public TextDecor apply(String text) {
        texts.add(text);
        return this;
    }

    /**
     * Takes the oldest queued text; on an empty queue get(0) throws IndexOutOfBoundsException, so
     * each appearance in setText needs an earlier apply.
     */
    String popText() {
        currentText = texts.get(0);
        texts.remove(0);
        return currentText;
    }

    void applySpans(SpannableString spannableString, int start, int end) {
        for (Decoration decoration : decorations) {
            // INCLUSIVE_EXCLUSIVE means text later inserted at start joins the span and text
            // inserted at end does not. Asking getSpan for each range keeps ranges styled earlier
            // from losing their span.
            spannableString.setSpan(decoration.getSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Collects decorations in order; duplicates are kept, and each one sets its own span.
     */
    public static class Builder {

        private List<Decoration> decorations = new ArrayList<>();

        public Builder add(Decoration decoration) {
            decorations.add(decoration);
            return this;
        }

        public TextDecor build() {
            return new TextDecor(this);
        }
    }
}

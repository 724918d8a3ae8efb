/*
 * Pairs a range array with a TextDecor and returns both as stored; the array is not copied, so
 * every holder of it shares the same array and any change to it.
 */
package com.drasavel.text.textdecor;

/**
 * One decorated piece of a PrettyText: its [start, end) range in the joined text and its TextDecor.
 */
class DecorationData {

    private final int[] range;
    private final TextDecor textDecor;

    DecorationData(int[] range, TextDecor textDecor) {
        this.range = range;
        this.textDecor = textDecor;
    }

    int[] getRange() {
        return range;
    }

    TextDecor getTextDecor() {
        return textDecor;
    }
}

/*
 * Caches each Typeface by asset path in a static map, so a font file is read from assets only on
 * its first request.
 */
package com.drasavel.text.textdecor.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads font files from the app's assets, each once.
 */
public final class FontUtil {

    /**
     * Never cleared; entries stay for as long as the class is loaded.
     */
    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontUtil() {
    }

    /**
     * synchronized serialises the check-then-put, so two threads cannot both load the same font
     * into the unsynchronised HashMap.
     */
    public static synchronized Typeface getTypeface(Context context, String fontName) {
        Typeface typeface = cache.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            cache.put(fontName, typeface);
        }
        return typeface;
    }
}

// Stand-in for AppUpdater (com.github.javiersantos.appupdater, served only on JitPack): where the
// newest version is looked up.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    /**
     * The real enum lists several other sources.
     */
    GOOGLE_PLAY
}

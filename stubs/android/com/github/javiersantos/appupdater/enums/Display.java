// Stand-in for AppUpdater (com.github.javiersantos.appupdater, served only on JitPack): how an
// available update is shown.
package com.github.javiersantos.appupdater.enums;

public enum Display {
    /**
     * The real enum also has SNACKBAR and NOTIFICATION.
     */
    DIALOG
}

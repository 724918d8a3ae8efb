// Stand-in for AppUpdater (com.github.javiersantos.appupdater, served only on JitPack). There is no
// store page to read here, so start() takes the caller's word that an update exists and shows the
// update dialog: "Update" runs the given listener (by default it opens the app's store page),
// "Later" closes the dialog.
package com.github.javiersantos.appupdater;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    private final Context context;
    private UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;
    private Display display = Display.DIALOG;
    private DialogInterface.OnClickListener updateClickListener;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdater setDisplay(Display display) {
        this.display = display;
        return this;
    }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener clickListener) {
        this.updateClickListener = clickListener;
        return this;
    }

    /**
     * Neither updateFrom nor display is read here, while the real AppUpdater uses them to choose
     * where it looks up the newest version and how it shows the result.
     */
    public void start() {
        DialogInterface.OnClickListener onUpdate = updateClickListener != null ? updateClickListener : (dialog, which) -> openStorePage();
        new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage("A new version of the app is available.")
                .setPositiveButton("Update", onUpdate)
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void openStorePage() {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

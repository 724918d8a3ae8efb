/*
 * Starts LockActivity in a new task when a screen-on broadcast arrives, unless the stored
 * IS_SHOW_LOCK_SCREEN preference is false; a missing preference counts as true.
 */
package com.ralvidor.connect.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PreferenceStore;

public class ScreenOnBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PreferenceStore preferenceStore = new PreferenceStore(context);
        if (intent.getAction() != null
                && intent.getAction().equals(Intent.ACTION_SCREEN_ON)
                && preferenceStore.getBoolean("IS_SHOW_LOCK_SCREEN", true)) {
            // FLAG_ACTIVITY_NEW_TASK is needed because the context given to a receiver need not be
            // an activity.
            context.startActivity(new Intent(context, LockActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

/*
 * Checks that the settings lock switch starts on, that turning it off is stored under
 * IS_SHOW_LOCK_SCREEN in PreferenceStore, and that a newly built settings screen shows it off.
 */
package com.ralvidor.connect.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.master.unblockweb.R;
import com.ralvidor.connect.CApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = CApplication.class)
public class SettingsActivityTest {

    @Test
    public void lockSwitchPersistsWhereTheScreenOnReceiverReadsIt() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat lock = activity.findViewById(R.id.activity_settings_lock_switch_compat);
        // Checked on a fresh install, which matches the true default read below.
        assertTrue(lock.isChecked());

        lock.performClick();

        // Read through a new PreferenceStore with default true, so false can only come from a
        // stored value.
        assertFalse(new PreferenceStore(RuntimeEnvironment.getApplication()).getBoolean("IS_SHOW_LOCK_SCREEN", true));
        // A second screen must take the switch state from storage, not from the first one.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.activity_settings_lock_switch_compat)).isChecked());
    }
}

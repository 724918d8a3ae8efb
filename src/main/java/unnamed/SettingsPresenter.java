/*
 * Reads and writes one boolean straight through the PreferenceStore, caching nothing.
 */
package unnamed;

/**
 * The Java settings screen's presenter: the lock-screen switch lives under IS_SHOW_LOCK_SCREEN in
 * the PreferenceStore that ScreenOnBroadCastReceiver reads.
 */
public class SettingsPresenter {

    private static final String KEY_LOCK_SCREEN = "IS_SHOW_LOCK_SCREEN";

    private final SettingsView view;
    private final PreferenceStore preferenceStore;

    public SettingsPresenter(SettingsView view, PreferenceStore preferenceStore) {
        this.view = view;
        this.preferenceStore = preferenceStore;
    }

    public boolean isLockEnabled() {
        // An unset key reads as true, so the lock screen counts as on until it is switched off.
        return preferenceStore.getBoolean(KEY_LOCK_SCREEN, true);
    }

    public void setLockEnabled(boolean enabled) {
        preferenceStore.putBoolean(KEY_LOCK_SCREEN, enabled);
    }
}

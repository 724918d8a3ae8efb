package unnamed;

/**
 * The Java settings screen; SettingsPresenter has nothing to push to it.
 */
public interface SettingsView {
}

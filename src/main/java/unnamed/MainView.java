/*
 * Lists the calls MainPresenter makes on its screen. Every implementer has to write only
 * onPremiumChanged. Every other call defaults to doing nothing, so a screen that overrides none of
 * them silently ignores those presenter actions.
 */
package unnamed;

import java.io.File;

/**
 * The main screen as MainPresenter drives it (the Java MainActivity). The Kotlin main screen
 * implements it too and takes none of these calls, hence the empty defaults.
 */
public interface MainView {
    void onPremiumChanged(boolean premium);

    default void initMenu(boolean premium) {}

    default void sendFeedbackEmail(String userId, String email) {}

    default void sendLogsEmail(String email, File... logFiles) {}

    default void showUpdateDialog(boolean fromGooglePlay) {}

    default void loadAdvertisingId() {}

    default void showRateUsDialog() {}

    default void showFeedbackDialog() {}

    default void openStorePage() {}

    default void close() {}

    default void openSettings() {}

    default void openPremium() {}

    default void openRedeem() {}

    default void openFaq() {}

    default void shareApp() {}

    default void refreshView() {}
}

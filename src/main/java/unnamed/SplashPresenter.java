/*
 * The observing flag turns repeat loadData calls into no-ops, so one presenter registers a single
 * observer. The SplashViewModel comes from the activity's ViewModelProvider, so everything using
 * that activity shares one instance.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * The Java splash's presenter. loadData() runs the program's start-up (SplashViewModel: authorize,
 * push token, locations, account type, ad placements and types, support e-mails) once per screen
 * and, when it finishes, tells the view: the premium tutorial comes first when the start-up chose
 * the intro or the paywall, else the main screen.
 */
public class SplashPresenter {

    private final SplashView view;
    private final FragmentActivity activity;
    private boolean observing;

    public SplashPresenter(SplashView view, FragmentActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void loadData() {
        if (observing) return;
        observing = true;
        SplashViewModel model = new ViewModelProvider(activity).get(SplashViewModel.class);
        model.getFinishEvent().observe(activity, unit -> {
            AppScreen.ScreenName screen = model.getCurrentScreen();
            // INTRO and PREMIUM both lead to the premium tutorial. Any other screen, including
            // null, leads to the main screen.
            if (screen == AppScreen.ScreenName.INTRO || screen == AppScreen.ScreenName.PREMIUM) {
                view.onLoadingCompleteWithPremium();
            } else {
                view.onLoadingComplete();
            }
        });
    }
}

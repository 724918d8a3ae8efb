/*
 * Callback interface; SplashPresenter calls exactly one method per finish event.
 */
package unnamed;

/**
 * The Java splash screen, told by SplashPresenter when start-up loading is done.
 */
public interface SplashView {
    void onLoadingComplete();

    void onLoadingCompleteWithPremium();
}

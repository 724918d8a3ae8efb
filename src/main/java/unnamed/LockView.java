/*
 * These are the two exits that LockPresenter.finishBoost chooses between, always called on the
 * main thread.
 */
package unnamed;

/**
 * The lock-screen booster screens, told by LockPresenter where to go when a boost is finished.
 */
public interface LockView {
    void openPremium();

    void closeScreen();
}

/*
 * Runs the splash screen. Once the views are bound, the logo and its text fade in while the outer
 * logo rotates. When the rotation ends, the loading bar and its label fade in, and then a range
 * animation plays on the bar until the presenter reports that loading is finished. The screen then
 * opens the main screen, and also the premium screen when the report asks for it. The presenter is
 * asked to load in onResume and answers through the two SplashView callbacks, which only set
 * flags; the pulse animation reads those flags on every frame, so leaving the screen waits on the
 * animation, not on the callback, and loadingAnimator tracks whichever animator is current so
 * onDestroy can stop it.
 */
package com.ralvidor.connect.splash;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.master.unblockweb.R;
import com.ralvidor.connect.custom.RangeSeekBar;
import com.ralvidor.connect.main.MainActivity;
import com.ralvidor.connect.premium.PremiumActivity;

import unnamed.BaseActivity;
import unnamed.SplashPresenter;
import unnamed.SplashView;

public class SplashActivity extends BaseActivity implements SplashView {

    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.activity_splash_out_logo_image_view)
    ImageView ivOutLogo;

    @BindView(R.id.activity_splash_text_logo_text_view)
    TextView tvTextLogo;

    @BindView(R.id.activity_splash_loading_seek_bar)
    RangeSeekBar sbLoading;

    @BindView(R.id.activity_splash_label_loading_text_view)
    TextView tvLoadingLabel;

    public SplashPresenter presenter;

    private final String tag = "SplashActivity";
    /**
     * Which end the pulse moves: false moves the upper end and true the lower end. It starts with
     * the upper end and flips each time the moving end has gone out and come back.
     */
    private boolean minSideActive = false;
    /**
     * Set once the pulse value reaches 74 in the current pass, so that the value 0 at the start of
     * a pass is not taken as the end of one, which would flip the side at once.
     */
    private boolean turnaround = false;
    /**
     * Set by either loading callback; the pulse is only cancelled after this is true.
     */
    private boolean loadingDone = false;
    /**
     * Decides, when the pulse is cancelled, whether the premium screen is opened after the main
     * one.
     */
    private boolean premiumNeeded = false;
    /**
     * The sweep, then the pulse that follows it; onDestroy stops it without leaving for the next
     * screen.
     */
    private ValueAnimator loadingAnimator;


    /**
     * Builds the opening sweep, 0 to 50 linearly over 900 ms. With updateRangeFromAnimator as its
     * update listener, it widens the bar from a single point at 50 to the full 0 to 100 range, and
     * the listener passed in starts the pulse when it ends.
     */
    private ValueAnimator buildSweepAnimator(Animator.AnimatorListener animatorListener, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        ValueAnimator sweepAnimator = ValueAnimator.ofInt(0, 50);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.setDuration(900);
        sweepAnimator.addListener(animatorListener);
        sweepAnimator.addUpdateListener(animatorUpdateListener);
        return sweepAnimator;
    }

    /**
     * Runs 0 to 75 and back again forever (endless repeat, reversing each cycle); it stops only
     * when cancelled.
     */
    private ValueAnimator buildPulseAnimator(ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        ValueAnimator pulseAnimator = ValueAnimator.ofInt(0, 75);
        pulseAnimator.setDuration(500);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.addUpdateListener(animatorUpdateListener);
        return pulseAnimator;
    }

    /**
     * Spreads the range evenly around 50 by the animated value: for example, 20 gives 30 to 70,
     * and the sweep's last value 50 gives 0 to 100.
     */
    private void updateRangeFromAnimator(ValueAnimator animator) {
        int animatedValue = (int) animator.getAnimatedValue();
        sbLoading.setSelectedMinValue(50 - animatedValue);
        sbLoading.setSelectedMaxValue(50 + animatedValue);
    }

    /**
     * Chains the intro so that each stage starts from the end listener of the one before: logo
     * rotation, then the bar and label fading in, then the sweep, then the pulse.
     */
    private void startIntroAnimations() {
        Animation fadeLogoAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_logo_splash);
        Animation fadeLogoTextAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_logo_text_splash);
        Animation rotateLogoAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_logo_splash);
        Animation fadeLoadingAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_loading_splash);

        // The sweep is also stored as loadingAnimator so that onDestroy can stop it before any
        // pulse exists.
        ValueAnimator sweepAnimator = loadingAnimator = buildSweepAnimator(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Built only when the sweep ends, so the pulse starts from a full 0 to 100 range;
                // its first value 0 keeps max at 100.
                ValueAnimator pulseAnimator = buildPulseAnimator(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        updateAnimation(animation);
                    }
                });

                pulseAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    // Navigation lives here rather than in onAnimationEnd, because the pulse only
                    // ever stops through cancel() in updateAnimation (onDestroy removes this
                    // listener before it cancels).
                    @Override
                    public void onAnimationCancel(Animator animator) {
                        // Main is started before premium, so the premium screen opens after it;
                        // both calls finish this activity.
                        if (premiumNeeded) {
                            openMainActivity();
                            openPremiumActivity();
                        } else {
                            openMainActivity();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                // Replaces the sweep so that onDestroy cancels the animator that is actually
                // running.
                loadingAnimator = pulseAnimator;
                pulseAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            // Moves one end of the range at a time; stops once loading is done and the range is full
            private void updateAnimation(ValueAnimator animator) {
                int animatedValue = (int) animator.getAnimatedValue();
                // The stop test reads the bar rather than the animated value, so after loading is
                // done the moving end still has to come back to its edge. For example, on an upper
                // pass max is 100 minus the value, which is above 98 only for values 0 and 1,
                // while min sits at 0 from the sweep or the last lower pass.
                if (loadingDone && sbLoading.getSelectedMaxValue().intValue() > 98 && sbLoading.getSelectedMinValue().intValue() < 2) {
                    animator.cancel();
                } else {
                    // Lower pass: min follows the value from 0 up to 75 and back, and the side
                    // flips to the upper end once it has returned to 0 after reaching 74.
                    if (minSideActive) {
                        sbLoading.setSelectedMinValue(animatedValue);
                        if (animatedValue == 74) {
                            turnaround = true;
                        }
                        if (animatedValue == 0 && turnaround) {
                            minSideActive = false;
                            turnaround = false;
                        }
                    } else {
                        // Upper pass: max goes from 100 down to 25 and back, the mirror of the
                        // lower pass, with max staying at 100 while the lower end moves.
                        sbLoading.setSelectedMaxValue(100 - animatedValue);
                        if (animatedValue == 74) {
                            turnaround = true;
                        }
                        if (animatedValue == 0 && turnaround) {
                            minSideActive = true;
                            turnaround = false;
                        }
                    }
                }
            }
        }, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateRangeFromAnimator(animation);
            }
        });


        fadeLoadingAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Started only once the bar and label have finished fading in.
                sweepAnimator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        rotateLogoAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bar and label share one fade animation, and its end listener starts the
                // sweep.
                sbLoading.startAnimation(fadeLoadingAnimation);
                tvLoadingLabel.startAnimation(fadeLoadingAnimation);

                sbLoading.setVisibility(View.VISIBLE);
                tvLoadingLabel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        logo.startAnimation(fadeLogoAnimation);
        ivOutLogo.startAnimation(rotateLogoAnimation);
        tvTextLogo.startAnimation(fadeLogoTextAnimation);

        tvTextLogo.setVisibility(View.VISIBLE);
        logo.setVisibility(View.VISIBLE);
        ivOutLogo.setVisibility(View.VISIBLE);

        // Collapses the range to one point at 50, the same position the sweep's first value 0
        // produces.
        sbLoading.setSelectedMinValue(50);
        sbLoading.setSelectedMaxValue(50);
    }

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void openPremiumActivity() {
        Intent intent = new Intent(this, PremiumActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoadingComplete() {
        // Only sets a flag; the pulse checks it on each frame and cancels itself the next time the
        // bar is full.
        loadingDone = true;
    }

    @Override
    public void onLoadingCompleteWithPremium() {
        loadingDone = true;
        premiumNeeded = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        startIntroAnimations();
    }


    @Override
    public void onDestroy() {
        // The listeners go first, so cancelling opens no screen.
        loadingAnimator.removeAllListeners();
        // Stops the pulse's endless repeat. If the sweep is still current, its end listener has
        // just been removed, so no pulse gets built.
        loadingAnimator.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is requested on each resume, and its result comes back through onLoadingComplete
        // or onLoadingCompleteWithPremium.
        presenter.loadData();
    }
}

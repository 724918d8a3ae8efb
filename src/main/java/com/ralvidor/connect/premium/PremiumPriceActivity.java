package com.ralvidor.connect.premium;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.master.unblockweb.R;

import unnamed.BaseActivity;

/**
 * Paywall screen. It listens for detach of its three pulse views so it can stop their animations.
 */
public class PremiumPriceActivity extends BaseActivity implements View.OnAttachStateChangeListener {

    private AnimatorSet animationSet1;
    private AnimatorSet animationSet2;
    private AnimatorSet animationSet3;

    @BindView(R.id.activity_premium_price_try_vip_animation_view)
    View vTryVipAnimation;
    @BindView(R.id.activity_premium_price_try_vip_animation_2_view)
    View vTryVipAnimation2;
    @BindView(R.id.activity_premium_price_try_vip_animation_3_view)
    View vTryVipAnimation3;

    private String launchType = "";

    // Repeating scale-up and fade-out pulse; the view is reset and hidden when cancelled.
    private AnimatorSet createPulseAnimation(final View view, long delay) {
        AnimatorSet animationSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.6f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Only scaleX carries the listener. Cancelling the set cancels this child too, so the
        // reset runs once per view.
        scaleXAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setScaleX(1);
                view.setScaleY(1);
                view.setAlpha(1);
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // After a cancel the view is GONE. It shows again only on the first repeat, 1500
                // ms after its start delay.
                view.setVisibility(View.VISIBLE);
            }
        });
        animationSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        // The set duration applies to all three children. Each pulse grows to 1.2x width and 1.6x
        // height while fading from 1 to 0 over 1500 ms.
        animationSet.setDuration(1500);
        animationSet.setStartDelay(delay);
        animationSet.setInterpolator(new DecelerateInterpolator());
        return animationSet;
    }

    public static Intent createIntent(Context context, String launchType) {
        Intent intent = new Intent(context, PremiumPriceActivity.class);
        intent.putExtra("key_launch_type", launchType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_price);
        ButterKnife.bind(this);

        // Delays of 0, 500 and 1000 ms stagger the three rings, so a new pulse begins every 500
        // ms.
        animationSet1 = createPulseAnimation(vTryVipAnimation, 0);
        animationSet2 = createPulseAnimation(vTryVipAnimation2, 500);
        animationSet3 = createPulseAnimation(vTryVipAnimation3, 1000);

        // Detaching any one of these views stops all three sets.
        vTryVipAnimation.addOnAttachStateChangeListener(this);
        vTryVipAnimation2.addOnAttachStateChangeListener(this);
        vTryVipAnimation3.addOnAttachStateChangeListener(this);

        subscriptionManager.trackScreen();

        // launchType stays empty when the extra is absent. An extra that is present with a null
        // value makes it null.
        if(getIntent() != null && getIntent().hasExtra("key_launch_type")){
            launchType = getIntent().getStringExtra("key_launch_type");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so animations stopped by a detach resume when the screen comes
        // back.
        startAnimations();
    }

    private void startAnimations() {
        // The three sets are always started and cancelled together, so set 1 stands for all of
        // them and this prevents a double start.
        if (animationSet1.isRunning()) {
            return;
        }
        animationSet1.start();
        animationSet2.start();
        animationSet3.start();
    }

    private void stopAnimations() {
        animationSet1.cancel();
        animationSet2.cancel();
        animationSet3.cancel();
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        stopAnimations();
    }

    @Override
    public void onPremiumStateChanged(boolean isPremium) {
        super.onPremiumStateChanged(isPremium);
        // Once the user is premium, the paywall closes itself.
        if (isPremium) {
            finish();
        }
    }

    @OnClick
    public void closeClick() {
        // The trial screen is opened before finish, so closing the paywall lands on it whenever
        // shouldShowTrial is true.
        if (subscriptionManager.shouldShowTrial()) {
            Intent intent = new Intent(this, PremiumStartTrialActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @OnClick
    public void continueClick() {
        subscriptionManager.startPurchase(this, "weekly_launch_screen", "yearly", launchType);
    }

    @OnClick
    public void monthsSubscriptionClick() {
        subscriptionManager.startPurchase(this, "monthly_launch_screen", "monthly", launchType);
    }

    @OnClick
    protected void termsOfUseClick() {
        Intent intent = new Intent(this, TermsOfUseActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back behaves exactly like the close button.
        if (subscriptionManager.shouldShowTrial()) {
            Intent intent = new Intent(this, PremiumStartTrialActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @OnClick
    public void weekSubscriptionClick() {
        subscriptionManager.startPurchase(this, "weekly_launch_screen", "weekly", launchType);
    }

    @OnClick
    public void yearSubscriptionClick() {
        subscriptionManager.startPurchase(this, "yearly_premium_subscription", "yearly", launchType);
    }
}

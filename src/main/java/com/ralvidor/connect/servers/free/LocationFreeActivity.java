/*
 * Shows the server list as two tabs, VIP servers and free servers, each a LocationListFragment
 * inside a ViewPager. Next to the try-premium text, three views pulse in a staggered loop.
 * onCreate binds the views, builds the pager and creates the three pulse animator sets. onStart
 * starts the pulses, and when any pulse view detaches, all three are cancelled. Premium changes
 * reported by the base activity show or hide the try-premium text, and tapping that text passes
 * purchase parameters to the inherited billingManager.
 */
package com.ralvidor.connect.servers.free;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.master.unblockweb.R;
import com.ralvidor.connect.base.BaseAppActivity;
import com.ralvidor.connect.servers.ServersAdapter;

import unnamed.LocationPagerAdapter;
import androidx.core.content.ContextCompat;

public class LocationFreeActivity extends BaseAppActivity implements View.OnAttachStateChangeListener {

    /**
     * Holds the two tab fragments in the order they are added, so the VIP tab is page 0 and the
     * free tab is page 1.
     */
    private LocationPagerAdapter pagerAdapter;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_left_icon_image_button) ImageButton toolbarLeftIcon;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.go_premium) TextView tvGoPremium;

    @BindView(R.id.activity_location_tab_layout) TabLayout tabLayout;
    @BindView(R.id.activity_location_view_page) ViewPager viewPager;

    @BindView(R.id.activity_location_try_vip_text_view) TextView tvTryPremium;
    @BindView(R.id.activity_location_try_vip_animation_view) View vTryVipAnimation;
    @BindView(R.id.activity_location_try_vip_animation_2_view) View vTryVipAnimation2;
    @BindView(R.id.activity_location_try_vip_animation_3_view) View vTryVipAnimation3;

    /**
     * One pulse set for each animation view, all created in onCreate; startPulseAnimations and
     * stopPulseAnimations always act on all three together.
     */
    private AnimatorSet tryVipAnimSet;
    private AnimatorSet tryVipAnimSet2;
    private AnimatorSet tryVipAnimSet3;

    @Override
    public boolean shouldShowGoPremium() {
        // Reports to the base activity that the go-premium element is not wanted here; onCreate
        // also hides tvGoPremium itself.
        return false;
    }

    @Override
    public void onPremiumChanged(boolean isPremium) {
        super.onPremiumChanged(isPremium);
        // Hides the try-premium text for premium users and shows it again otherwise, so it follows
        // every change and not only the first.
        tvTryPremium.setVisibility(isPremium ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_free);
        // Binding must come before any bound field is used below, because every @BindView field is
        // null until then.
        ButterKnife.bind(this);
        mToolbarTitle.setText(R.string.activity_server_list);
        toolbarLeftIcon.setImageResource(R.drawable.ic_arrow_back_toolbar);
        tvGoPremium.setVisibility(View.GONE);

        pagerAdapter = new LocationPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(LocationListFragment.newInstance(ServersAdapter.ServerType.VIP_SERVERS),
                getString(R.string.vip_servers));
        pagerAdapter.addFragment(LocationListFragment.newInstance(ServersAdapter.ServerType.FREE),
                getString(R.string.free));

        // Selected and unselected tab text are both white, so text color does not mark which tab
        // is active.
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.white));
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager takes the tab titles from the adapter, so the adapter must be set on
        // the pager first.
        tabLayout.setupWithViewPager(viewPager);

        // Delays of 0, 500 and 1000 ms over a 1500 ms cycle keep the three rings a third of a
        // cycle apart: at 1000 ms the first is two thirds through, the second one third, and the
        // third is just starting.
        tryVipAnimSet = createPulseAnimation(vTryVipAnimation, 0);
        tryVipAnimSet2 = createPulseAnimation(vTryVipAnimation2, 500);
        tryVipAnimSet3 = createPulseAnimation(vTryVipAnimation3, 1000);

        // The activity listens for each pulse view leaving the window, so the animations are
        // cancelled when that happens.
        vTryVipAnimation.addOnAttachStateChangeListener(this);
        vTryVipAnimation2.addOnAttachStateChangeListener(this);
        vTryVipAnimation3.addOnAttachStateChangeListener(this);
    }

    // Endless scale-and-fade pulse; the view is reset and hidden when the animation is cancelled.
    private AnimatorSet createPulseAnimation(final View view, long startDelay) {
        AnimatorSet tempAnimSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.2f);
        // Height grows to 1.6 while width only reaches 1.2, so the pulse stretches more vertically
        // as it fades out.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.6f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);

        // Each child repeats forever, so the set never ends on its own and runs until cancel is
        // called.
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // The listener sits on the scaleX animator only, so its callbacks fire once per cycle or
        // cancel rather than three times.
        scaleXAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) { }
            @Override public void onAnimationEnd(Animator animation) { }
            // Cancelling restores full size and opacity before hiding the view, so the next start
            // begins from the resting state.
            @Override public void onAnimationCancel(Animator animation) {
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setAlpha(1.0f);
                view.setVisibility(View.GONE);
            }
            // Visibility comes back only on a repeat, so after a cancel the view stays gone until
            // a restarted set finishes its first cycle.
            @Override public void onAnimationRepeat(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });

        tempAnimSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        // The duration and interpolator set on the set apply to all three children, which keeps
        // scale and fade in step.
        tempAnimSet.setDuration(1500);
        tempAnimSet.setStartDelay(startDelay);
        tempAnimSet.setInterpolator(new DecelerateInterpolator());

        return tempAnimSet;
    }

    @OnClick(R.id.toolbar_left_icon_image_button)
    protected void toolbarLeftIconClick() {
        // Sends the toolbar arrow through onBackPressed, so it behaves the same as the system back
        // key.
        onBackPressed();
    }

    @OnClick(R.id.activity_location_try_vip_text_view)
    protected void tryVipClick() {
        // Passes three fixed strings to the inherited billingManager, which decides what they
        // mean.
        billingManager.startPurchase(this, "float_button_yearly_premium_subscription",
                "yearly", "location_listC3");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background; startPulseAnimations does
        // nothing if the pulses are already running.
        startPulseAnimations();
    }

    private void startPulseAnimations() {
        // Only the first set, which has no start delay, is checked; because the three are always
        // started and cancelled together, its state stands for all of them.
        if (tryVipAnimSet.isRunning()) {
            return;
        }
        tryVipAnimSet.start();
        tryVipAnimSet2.start();
        tryVipAnimSet3.start();
    }

    private void stopPulseAnimations() {
        // Cancelling triggers each set's onAnimationCancel reset, leaving all three views at rest
        // and hidden.
        tryVipAnimSet.cancel();
        tryVipAnimSet2.cancel();
        tryVipAnimSet3.cancel();
    }

    /**
     * Attaching does nothing; the pulses restart only through onStart.
     */
    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // If any one of the three views detaches, all three sets are cancelled, which also stops
        // the endlessly repeating animators on views that have left the window.
        stopPulseAnimations();
    }
}

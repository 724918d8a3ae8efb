/*
 * Concrete home screen that draws the VPN state. onVpnStateChanged passes each state to
 * updateConnectionState, which sets the status text, its trailing icon, the rotating circles and
 * the timer visibility and reports the state to the presenter, then to updateStationImage, which
 * swaps the connect button image. The two circle animators are built in onViewCreated, and the
 * start and stop helpers dereference them, so state updates need onViewCreated to have run. The
 * presenter pushes the timer text and the chosen server through setTimerText and setServerCountry.
 */
package com.ralvidor.connect.main.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.master.unblockweb.R;
import com.ralvidor.connect.premium.PremiumPriceActivity;

import org.strongswan.android.logic.VpnStateService;

import unnamed.HomeActions;
import unnamed.HomeView;
import unnamed.Logger;

public class HomeFragment extends BaseHomeFragment implements HomeView, HomeActions {
    @BindView(R.id.server_country_flag)
    ImageView mServerCountryFlag;
    @BindView(R.id.current_server)
    TextView mServerCountryName;
    @BindView(R.id.btn_connect)
    ImageView mConnectStation;
    @BindView(R.id.connectionState)
    TextView mConnectionState;
    @BindView(R.id.circle_inner_connecting)
    ImageView mCircleInnerConnecting;
    @BindView(R.id.circle_out_connecting)
    ImageView mCircleOutConnecting;
    @BindView(R.id.fragment_home_container_timer_connect_linear_layout)
    View containerTimer;
    @BindView(R.id.fragment_home_timer_connect_text_view)
    TextView tvTimer;
    private ObjectAnimator innerRotation;
    private ObjectAnimator outerRotation;

    /**
     * Endless linear spin, one full turn every 2000 ms; 0 to 360 turns clockwise and 360 to 0
     * counter-clockwise, so the two circles spin in opposite directions.
     */
    private ObjectAnimator createRotation(View view, float from, float to) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(2000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    private void updateConnectionState(VpnStateService.State state, boolean error) {
        // Read before any handling so the CONNECTED case can compare the presenter's current state
        // with the incoming one.
        final VpnStateService.State oldState = homePresenter.getCurrentState();
        switch (state) {
            case CONNECTING: {
                Logger.log("TEST_TEST", "CONNECTING");
                mConnectionState.setText(R.string.connecting);
                mConnectionState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cancel, 0);
                startConnectingAnimation();
                homePresenter.onStateIdle();
                containerTimer.setVisibility(View.GONE);
                break;
            }
            case CONNECTED: {
                Logger.log("TEST_TEST", "CONNECTED");
                mConnectionState.setText(R.string.connect);
                mConnectionState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                stopConnectingAnimation();
                // A CONNECTED report while the presenter already holds CONNECTED goes to
                // onSameStateConnected; any other previous state counts as a new connection.
                if (oldState == state) {
                    homePresenter.onSameStateConnected();
                } else {
                    homePresenter.onNewConnection();
                }
                containerTimer.setVisibility(View.VISIBLE);
                break;
            }
            case DISCONNECTING: {
                Logger.log("TEST_TEST", "DISCONNECTING");
                mConnectionState.setText(R.string.disconnecting);
                mConnectionState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                startConnectingAnimation();
                homePresenter.onStateIdle();
                containerTimer.setVisibility(View.GONE);
                // Resets the timer text so it no longer shows the last session's time when it is
                // next made visible.
                tvTimer.setText(R.string.default_timer_connect);
                break;
            }
            case DISABLED: {
                Logger.log("TEST_TEST", "DISABLED");
                mConnectionState.setText(R.string.disconnect);
                mConnectionState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                stopConnectingAnimation();
                homePresenter.onStateIdle();
                containerTimer.setVisibility(View.GONE);
                break;
            }
            // Any other state only logs and leaves the screen as it is.
            default: {
                Logger.log("TEST_TEST", "default");
                break;
            }
        }
    }

    /**
     * CONNECTING and any state not listed keep whatever image is already shown.
     */
    private void updateStationImage(VpnStateService.State state, boolean error) {
        switch (state) {
            case CONNECTED:
                mConnectStation.setImageResource(R.drawable.img_connect);
                break;
            case DISCONNECTING:
                mConnectStation.setImageResource(R.drawable.img_disconnect);
                break;
            case DISABLED:
                mConnectStation.setImageResource(R.drawable.img_disconnect);
                break;
        }
    }

    /**
     * Detaching either circle cancels both animators, so the endless spin does not keep running
     * for views that are off screen.
     */
    private void initCircleAnimations() {
        mCircleInnerConnecting.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopConnectingAnimation();
            }
        });
        mCircleOutConnecting.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                stopConnectingAnimation();
            }
        });

        innerRotation = createRotation(mCircleInnerConnecting, 0, 360);
        outerRotation = createRotation(mCircleOutConnecting, 360, 0);
    }

    private void startConnectingAnimation() {
        // The two animators always start and stop together, so the inner one tells whether the
        // pair is spinning; starting again would snap the circles back to their start angle.
        if (innerRotation.isRunning()) {
            return;
        }
        innerRotation.start();
        outerRotation.start();
    }

    private void stopConnectingAnimation() {
        // cancel leaves each circle at the angle it had reached.
        innerRotation.cancel();
        outerRotation.cancel();
    }

    @Override
    public void setTimerText(String timeString) {
        tvTimer.setText(timeString);
    }

    @Override
    public void setServerCountry(String serverName, int countryFlagId) {
        // 0 means no flag resource id, so the generic location icon is shown instead.
        if (countryFlagId == 0) {
            countryFlagId = R.drawable.ic_location;
        }
        mServerCountryFlag.setImageResource(countryFlagId);
        mServerCountryName.setText(serverName);
    }

    @Override
    public void onVpnStateChanged(VpnStateService.State state, boolean error) {
        updateConnectionState(state, error);
        updateStationImage(state, error);
    }

    @Override
    public void openPremium() {
        // Skipped while detached, since there is no activity to build the intent from.
        if (getActivity() != null) {
            startActivity(PremiumPriceActivity.createIntent(getActivity(), "launch"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so the circle views exist when the
        // animators are created.
        initCircleAnimations();
    }
}

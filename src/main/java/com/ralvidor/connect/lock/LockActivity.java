/*
 * Shows a lock screen with a two-column grid of boost tiles and a slide-to-unlock label. onCreate
 * fills the grid from buildBoosts, which writes the battery level and values from the presenter
 * into the shared BoostType constants before handing them to LockAdapter. A tap on a tile comes
 * back through onBoostClick, which tells the presenter, opens LockProgressActivity for that boost
 * and closes this screen. Dragging the label far enough right calls presenter.finishBoost.
 * presenter.start runs before buildBoosts asks the presenter for values.
 */
package com.ralvidor.connect.lock;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.master.unblockweb.R;
import com.ralvidor.connect.premium.PremiumPriceActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.BaseActivity;
import unnamed.BoostType;
import unnamed.LockPresenter;
import unnamed.LockView;

public class LockActivity extends BaseActivity implements LockView, LockAdapter.OnBoostClickListener {

    @BindView(R.id.activity_lock_recycler_view)
    RecyclerView rvBoosts;

    @Inject
    public LockPresenter presenter;

    /**
     * Gap between the view's left X and the finger's raw X, taken on ACTION_DOWN so ACTION_MOVE
     * keeps the same grab point under the finger.
     */
    private float touchOffsetX;
    /**
     * -1 means no resting position recorded yet; only the first ACTION_DOWN stores it, so later
     * touches that start mid-animation do not move the snap-back target.
     */
    private float originalX = -1;
    private ScreenOnBroadCastReceiver screenOnReceiver;

    @Override
    public void onBoostClick(BoostType boost) {
        // The presenter hears of the choice first, then the progress screen opens for the same
        // boost and this activity finishes, so it is not left behind in the back stack.
        presenter.selectBoost(boost);
        startActivity(LockProgressActivity.createIntent(this, boost));
        finish();
    }

    @Override
    public void openPremium() {
        startActivity(new Intent(this, PremiumPriceActivity.class));
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        ButterKnife.bind(this);
        presenter.start();
        // Four boosts in two columns give a 2x2 grid.
        rvBoosts.setLayoutManager(new GridLayoutManager(this, 2));
        rvBoosts.setAdapter(new LockAdapter(buildBoosts(), this));
        // Each onCreate registers its own receiver instance for screen-on broadcasts; onDestroy
        // unregisters it.
        registerReceiver(screenOnReceiver = new ScreenOnBroadCastReceiver(),
                new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenOnReceiver);
        super.onDestroy();
    }


    /**
     * Stores each percentage on the BoostType enum constant itself, so the value is shared with
     * anything else that reads that constant. The list order BATTERY, BANDWIDTH, APPS_SPEED,
     * SECURE_APPS is the order of the tiles in the grid.
     */
    private List<BoostType> buildBoosts() {
        List<BoostType> boosts = new ArrayList<>();
        BoostType.BATTERY.value = getBatteryLevel();
        boosts.add(BoostType.BATTERY);
        BoostType.BANDWIDTH.value = presenter.getBandwidth();
        boosts.add(BoostType.BANDWIDTH);
        BoostType.APPS_SPEED.value = presenter.getAppsSpeed();
        boosts.add(BoostType.APPS_SPEED);
        BoostType.SECURE_APPS.value = presenter.getSecureApps();
        boosts.add(BoostType.SECURE_APPS);
        return boosts;
    }

    private int getBatteryLevel() {
        // A null receiver for the sticky ACTION_BATTERY_CHANGED broadcast just returns its last
        // intent without subscribing to updates.
        Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        assert batteryIntent != null;
        // -1 is returned when the level extra is missing.
        return batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    @OnTouch(R.id.activity_lock_slide_to_unlock_text_view)
    boolean slideToUnlockClick(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchOffsetX = view.getX() - event.getRawX();
                if (originalX == -1) {
                    originalX = view.getX();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A zero duration moves the view at once, following the finger on X only.
                view.animate().x(event.getRawX() + touchOffsetX).setDuration(0).start();
                return true;
            // The threshold is in view X, where the drag puts the view. With originalX 100, the
            // view must be dragged to X 250 to finish; a tap leaves it at originalX.
            case MotionEvent.ACTION_UP:
                // Snap back unless the view was dragged far enough to unlock
                if (originalX * 2.5 >= event.getRawX() + touchOffsetX) {
                    view.animate()
                            .x(originalX)
                            .setDuration(500)
                            .start();
                } else {
                    // Past the threshold the view stays where it was dropped and the presenter
                    // takes over.
                    presenter.finishBoost();
                }
                return true;
            default:
                return false;
        }
    }
}

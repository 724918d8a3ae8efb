/*
 * Plays the boost screen for one BoostType, which createIntent passes by ordinal. onCreate fills
 * the process and success texts, starts either a path-tracing ShapeView or, for APPS_SPEED, a
 * speedometer animation, and then runs a timed series of ProgressStep stages. The stages are
 * delayed off the main thread, and each change to a view is posted back with runOnUiThread. The
 * last stage makes a per-boost presenter call and then finishBoost. The LockView callbacks
 * openPremium and closeScreen both finish this screen and open another.
 */
package com.ralvidor.connect.lock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jorgecastillo.State;
import com.master.unblockweb.R;
import com.ralvidor.connect.main.MainActivity;
import com.ralvidor.connect.premium.PremiumPriceActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.BaseActivity;
import unnamed.BoostType;
import unnamed.CallbackAnimationDrawable;
import unnamed.LockPresenter;
import unnamed.LockView;
import unnamed.ShapeView;
import unnamed.ShapeViewBuilder;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LockProgressActivity extends BaseActivity implements LockView {
    /**
     * Intent key for the boost's ordinal; -1 is read back when it is missing.
     */
    private static final String PROGRESS_EXTRA = "PROGRESS_EXTRA";

    @BindView(R.id.activity_lock_process_title_text_view)
    TextView tvTitleProcess;

    @BindView(R.id.activity_lock_process_message_text_view)
    TextView tvMessage;

    @BindView(R.id.activity_lock_process_message_2_text_view)
    TextView tvMessage2;

    @BindView(R.id.activity_lock_process_message_3_text_view)
    TextView tvMessage3;

    @BindView(R.id.activity_lock_process_message_done_image_view)
    ImageView ivDoneMessage;

    @BindView(R.id.activity_lock_process_message_2_done_image_view)
    ImageView ivDoneMessage2;

    @BindView(R.id.activity_lock_process_message_3_done_image_view)
    ImageView ivDoneMessage3;

    @BindView(R.id.activity_lock_process_message_loading_progress_view)
    ProgressBar pbLoadingMessage;

    @BindView(R.id.activity_lock_process_message_2_loading_progress_view)
    ProgressBar pbLoadingMessage2;

    @BindView(R.id.activity_lock_process_message_3_loading_progress_view)
    ProgressBar pbLoadingMessage3;

    @BindView(R.id.activity_lock_container_process_constraint_layout)
    ConstraintLayout clProcess;

    @BindView(R.id.activity_lock_container_success_constraint_layout)
    ConstraintLayout clSuccess;

    @BindView(R.id.activity_lock_success_title_text_view)
    TextView tvSuccessTitle;

    @BindView(R.id.activity_lock_success_message_text_view)
    TextView tvSuccessMessage;

    @BindView(R.id.activity_lock_container_shape_image_view)
    ImageView ivShape;

    @BindView(R.id.activity_lock_root_constraint_layout)
    ConstraintLayout clRoot;

    @BindView(R.id.activity_lock_container_shape_frame_layout)
    ConstraintLayout flContainerShape;

    @BindView(R.id.activity_lock_container_speed_image_view)
    ImageView ivSpeed;

    @BindView(R.id.activity_lock_container_speed_arrow_image_view)
    ImageView ivSpeedArrow;

    @BindView(R.id.activity_lock_container_speed_constraint_layout)
    ConstraintLayout clContainerSpeed;

    @Inject
    public LockPresenter presenter;

    /**
     * Set in onCreate and read again by the END stage.
     */
    BoostType boost;

    /**
     * Built only for boosts other than APPS_SPEED.
     */
    ShapeView shapeView;

    /**
     * Handle on the running stage series, disposed in onDestroy.
     */
    private Disposable steps;

    /**
     * Only the ordinal travels in the intent; values stored on the BoostType constants by the lock
     * screen are not copied into it.
     */
    public static Intent createIntent(Context context, BoostType boost) {
        Intent intent = new Intent(context, LockProgressActivity.class);
        intent.putExtra(PROGRESS_EXTRA, boost.ordinal());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_progress);
        ButterKnife.bind(this);
        presenter.start();
        // runSteps below runs whether or not an intent is present.
        if (getIntent() != null) {
            boost = BoostType.fromOrdinal(getIntent().getIntExtra(PROGRESS_EXTRA, -1));
            assert boost != null;
            showProcessTexts(boost);
            showSuccess(boost);
            // APPS_SPEED gets the speedometer animation; the other boosts trace the path string of
            // the boost.
            if (boost != BoostType.APPS_SPEED) {
                startShapeAnimation(boost);
            } else {
                startSpeedAnimation();
            }
        }
        runSteps();
    }

    private void showProcessTexts(BoostType boost) {
        tvTitleProcess.setText(boost.processTitle);
        tvMessage.setText(boost.processMessage);
        tvMessage2.setText(boost.processMessage2);
        tvMessage3.setText(boost.processMessage3);
    }

    private void showSuccess(BoostType boost) {
        tvSuccessTitle.setText(boost.successTitle);
        tvSuccessMessage.setText(boost.successMessage);
        ivShape.setImageResource(boost.completedIcon);
    }

    /**
     * Sizes the ShapeView to the intrinsic size of the completed icon and pins it to the bottom of
     * flContainerShape, centred across by the left and right constraints. boost.path is drawn
     * against a viewport of boost.width by boost.height, and the trace lasts 3200 ms. prepare runs
     * at once and start is posted to run 100 ms later through the view's handler.
     */
    private void startShapeAnimation(BoostType boost) {
        Drawable d = getResources().getDrawable(boost.completedIcon);
        int width = d.getIntrinsicWidth();
        int height = d.getIntrinsicHeight();
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        shapeView = new ShapeViewBuilder()
                .setContainer(flContainerShape)
                .setPath(getString(boost.path))
                .setLayoutParams(params)
                .setViewportSize(boost.width, boost.height)
                .setTraceColor(Color.parseColor("#798fd9"))
                .setFillColor(Color.parseColor(boost == BoostType.APPS_SPEED ? "#00798fd9" : "#798fd9"))
                .setStartDelay(0)
                .setDuration(3200)
                .build();
        shapeView.setOnStateChangeListener(this::onShapeState);
        shapeView.prepare();
        shapeView.postDelayed(this::playShape, 100);
    }

    private void onShapeState(int state) {
        // Finished: replace the animated shape with the static completed icon
        if (state == State.FINISHED) {
            // ivShape already holds boost.completedIcon from showSuccess, and the ShapeView was
            // sized to that icon, so the swap lands on a matching image.
            ivShape.setVisibility(View.VISIBLE);
            shapeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Plays the background_apps_speed frame animation on ivSpeed while the arrow runs
     * rotate_progress_speed. When the frames end, the callback puts in the full-speed background
     * and arrow, turns the arrow to 173 degrees and scales it with FIT_END. The cast expects that
     * drawable to be an AnimationDrawable.
     */
    private void startSpeedAnimation() {
        clContainerSpeed.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = new CallbackAnimationDrawable((AnimationDrawable) getResources().getDrawable(R.drawable.background_apps_speed)) {
            @Override
            public void onAnimationStart() {

            }
            @Override
            public void onAnimationEnd() {
                ivSpeed.setBackgroundResource(R.drawable.ic_full_speed);
                ivSpeedArrow.setImageResource(R.drawable.ic_full_speed_arrow);
                ivSpeedArrow.setRotation(173);
                ivSpeedArrow.setScaleType(ImageView.ScaleType.FIT_END);
            }
        };
        ivSpeed.setBackground(animationDrawable);
        animationDrawable.start();
        Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_progress_speed);
        ivSpeedArrow.startAnimation(rotateAnimation);
    }

    /**
     * Each time is the wait in milliseconds before that stage, counted from the previous stage, so
     * the stages fire about 100, 1100, 2100, 3100, 4100 and 6100 ms after runSteps starts.
     */
    enum ProgressStep {
        START(100),
        MESSAGE(1000),
        MESSAGE2(1000),
        MESSAGE3(1000),
        COMPLETED(1000),
        END(2000);

        int time;

        ProgressStep(int time) {
            this.time = time;
        }
    }

    private void runSteps() {
        // concatMap runs the steps strictly in order, and each step waits out its own delay only
        // after the previous step has been emitted. onDestroy stops them.
        steps = Observable.fromArray(ProgressStep.values())
                .concatMap(LockProgressActivity::stageDelay)
                .doOnNext(this::runStage)
                .subscribe();
    }

    /**
     * Called off the main thread because delay emits on a background scheduler, so each view
     * change goes through runOnUiThread; only END calls the presenter straight from this thread.
     * Each MESSAGE stage swaps the previous line's spinner for its done icon and starts the next
     * line.
     */
    private void runStage(ProgressStep step) throws Exception {
        switch (step) {
            case START:
                showTextStep(pbLoadingMessage, tvMessage);
                break;
            case MESSAGE:
                showIconStep(pbLoadingMessage, ivDoneMessage);
                showTextStep(pbLoadingMessage2, tvMessage2);
                break;
            case MESSAGE2:
                showIconStep(pbLoadingMessage2, ivDoneMessage2);
                showTextStep(pbLoadingMessage3, tvMessage3);
                break;
            case MESSAGE3:
                showIconStep(pbLoadingMessage3, ivDoneMessage3);
                break;
            case COMPLETED:
                showCompleted();
                break;
            case END:
                // Each boost has its own presenter call, and finishBoost follows for all four.
                switch (boost) {
                    case BATTERY:
                        presenter.showBatteryBoost();
                        break;
                    case BANDWIDTH:
                        presenter.showBandwidthBoost();
                        break;
                    case APPS_SPEED:
                        presenter.showAppsSpeedBoost();
                        break;
                    case SECURE_APPS:
                        presenter.showSecureAppsBoost();
                        break;
                }
                presenter.finishBoost();
                break;
        }
    }

    private static ObservableSource<ProgressStep> stageDelay(ProgressStep step) throws Exception {
        // Emits the one step after step.time ms and then completes, which lets concatMap start the
        // next step's wait; for MESSAGE2 that wait is 1000 ms.
        return Observable.just(step).observeOn(Schedulers.single()).delay(step.time, TimeUnit.MILLISECONDS);
    }

    private void showIconStep(ProgressBar progressBar, ImageView icon) {
        runOnUiThread(() -> hideProgressShowIcon(progressBar, icon));
    }

    private void showTextStep(ProgressBar progressBar, TextView textView) {
        runOnUiThread(() -> showProgressAndText(progressBar, textView));
    }

    private void showCompleted() {
        runOnUiThread(() -> showSuccessScreen());
    }

    private void hideProgressShowIcon(ProgressBar progressBar, ImageView icon) {
        // The spinner is hidden before the transition begins, so it vanishes at once and only the
        // icon fades in.
        progressBar.setVisibility(View.INVISIBLE);
        TransitionManager.beginDelayedTransition(clProcess, new Fade());
        icon.setVisibility(View.VISIBLE);
    }

    private void showProgressAndText(ProgressBar progressBar, TextView textView) {
        TransitionManager.beginDelayedTransition(clProcess, new Fade());
        progressBar.setVisibility(View.VISIBLE);
        TransitionManager.beginDelayedTransition(clProcess, new ChangeBounds());
        textView.setTextColor(Color.WHITE);
    }

    /**
     * Hides clProcess and shows clSuccess in the same frame, using clRoot as the scene root.
     */
    private void showSuccessScreen() {
        TransitionSet set = new TransitionSet();
        set.addTransition(new Slide(Gravity.BOTTOM));
        set.addTransition(new Fade());
        TransitionManager.beginDelayedTransition(clRoot, set);
        clProcess.setVisibility(View.GONE);
        set = new TransitionSet();
        set.addTransition(new Slide(Gravity.TOP));
        set.addTransition(new Fade());
        TransitionManager.beginDelayedTransition(clRoot, set);
        clSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // runSteps runs unconditionally in onCreate, so steps is set by the time this runs.
        steps.dispose();
        super.onDestroy();
    }

    private void playShape() {
        shapeView.start();
    }

    @Override
    public void openPremium() {
        // closeScreen starts MainActivity before the premium screen starts here, so the premium
        // screen ends up above it.
        closeScreen();
        startActivity(new Intent(this, PremiumPriceActivity.class));
    }

    @Override
    public void closeScreen() {
        // finish only marks this activity for removal, so it can still start MainActivity
        // afterwards.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }
}

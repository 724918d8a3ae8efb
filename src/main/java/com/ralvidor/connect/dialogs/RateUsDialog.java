/*
 * Shows a rating dialog with a star bar and an animated pointer that draws attention to the stars.
 * Each onResume adds a fresh pointer image at the bottom-right of the root card and starts a
 * one-second timer. The timer's tick builds and starts a looping AnimatorSet that flies the
 * pointer onto the stars and pulses it. onPause disposes the timer, removes the pointer and stops
 * the loop. A rating change reports the rating through ratingCallback and stops the loop, while
 * dismissal reports 0 through dismissCallback unless a rating came first.
 */
package com.ralvidor.connect.dialogs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.RectF;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;

import com.master.unblockweb.R;

import java.util.concurrent.TimeUnit;

import unnamed.BaseDialog;
import unnamed.Callback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class RateUsDialog extends BaseDialog {

	private final String logTag = "RateUsDialog";
	/**
	 * Optional; it is invoked with this dialog and the picked star value on every rating bar
	 * change.
	 */
	private Callback ratingCallback;
	/**
	 * Optional; onDismiss invokes it with 0, but the first rating change clears it, so a dismissal
	 * after rating reports nothing here.
	 */
	private Callback dismissCallback;

	@BindView(R.id.rating_stars) RatingBar mRatingBar;
	@BindView(R.id.root)
	CardView root;

	/**
	 * A new pointer is built on every onResume and removed from root in onPause; it is null until
	 * the first onResume.
	 */
	ImageView pointerView;
	private Disposable timerSubscription;

	/**
	 * The set's end listener restarts it, so it keeps looping until cancelAnimation strips that
	 * listener.
	 */
	private AnimatorSet pointerAnimator = null;

	/**
	 * Builds the view's on-screen bounds from its screen position plus its measured size, so a
	 * view not yet measured yields a zero-size rect at its location.
	 */
	private static RectF getViewRect(View view) {
		int[] vwLocation = new int[2];
		view.getLocationOnScreen(vwLocation);

		return new RectF(vwLocation[0], vwLocation[1], vwLocation[0] + view.getMeasuredWidth(),
				vwLocation[1] + view.getMeasuredHeight());
	}

	/**
	 * fromUser is not checked, so programmatic rating changes also report and stop the animation.
	 */
	private void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		if (ratingCallback != null) {
			ratingCallback.callback(this, rating);
		}
		// Clearing this keeps onDismiss from following a real rating with a 0.
		dismissCallback = null;

		cancelAnimation();
	}

	/**
	 * Runs once, one second after onResume, on the main thread because the timer is observed
	 * there.
	 */
	private void onTimerTick(Long tick) throws Exception {
		startPointerAnimation();
	}

	private void cancelAnimation() {
		if (pointerAnimator != null) {
			// Listeners go first because end() fires onAnimationEnd, which would otherwise start
			// the set again.
			pointerAnimator.removeAllListeners();
			pointerAnimator.end();
			pointerAnimator.cancel();
		}
	}

	private void startPointerAnimation() {
		if (pointerView != null) {
			pointerView.setVisibility(View.VISIBLE);
		}

		RectF ratingRect = getViewRect(mRatingBar);
		RectF pointerRect = getViewRect(pointerView);

		// Horizontal travel that puts the pointer's centre one tenth of the bar's width in from
		// the bar's right edge. Example: bar right 500 and width 400, pointer left 600 and width
		// 40, gives 600 - 500 + 40 + 20 = 160, and shifting by -160 puts the centre at 460.
		float deltaX = (pointerRect.left - ratingRect.right + (ratingRect.width() / 10) + (pointerRect.width() / 2));

		// Vertical travel that puts the pointer's centre height/1.8 above the bar's bottom.
		// Example: bar bottom 300 and height 90, pointer top 400 and height 40, gives 100 + 50 +
		// 20 = 170; moved up by 170, the centre lands at 250.
		float deltaY =
				(pointerRect.top - ratingRect.bottom + (ratingRect.height() / 1.8f) + (pointerRect.height() / 2));
		ObjectAnimator moveToStars =
				ObjectAnimator.ofFloat(pointerView, View.TRANSLATION_Y, new float[] { 0, -deltaY });
		moveToStars.setDuration(800);
		moveToStars.setRepeatMode(ValueAnimator.RESTART);

		ObjectAnimator moveXToStars =
				ObjectAnimator.ofFloat(pointerView, View.TRANSLATION_X, new float[] { 0, -deltaX });
		moveXToStars.setDuration(800);
		moveXToStars.setRepeatMode(ValueAnimator.RESTART);

		// Grows the pointer from a tenth of its size to full size during the 800 ms flight.
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(pointerView, View.SCALE_X, new float[] { 0.1f, 1f });
		scaleX.setDuration(800);
		scaleX.setRepeatMode(ValueAnimator.RESTART);

		ObjectAnimator scaleY = ObjectAnimator.ofFloat(pointerView, View.SCALE_Y, new float[] { 0.1f, 1f });
		scaleY.setDuration(800);
		scaleY.setRepeatMode(ValueAnimator.RESTART);

		// Starts when the flight ends. Six reversing 600 ms runs make three
		// shrink-to-half-and-back pulses, so the whole set lasts 800 + 6 × 600 = 4400 ms.
		ObjectAnimator shrinkX = ObjectAnimator.ofFloat(pointerView, View.SCALE_X, new float[] { 1f, 0.5f });
		shrinkX.setStartDelay(800);
		shrinkX.setDuration(600);
		shrinkX.setRepeatCount(5);
		shrinkX.setRepeatMode(ValueAnimator.REVERSE);

		ObjectAnimator shrinkY = ObjectAnimator.ofFloat(pointerView, View.SCALE_Y, new float[] { 1f, 0.5f });
		shrinkY.setStartDelay(800);
		shrinkY.setDuration(600);
		shrinkY.setRepeatCount(5);
		shrinkY.setRepeatMode(ValueAnimator.REVERSE);

		pointerAnimator = new AnimatorSet();
		pointerAnimator.playTogether(scaleX, scaleY, moveXToStars, moveToStars, shrinkX, shrinkY);
		pointerAnimator.addListener(new Animator.AnimatorListener() {
			@Override public void onAnimationStart(Animator animation) {
				if (pointerView != null) {
					pointerView.setVisibility(View.VISIBLE);
				}
			}

			// Hides the pointer and replays the whole set, which forms the loop. The translations
			// restart from 0, so each pass flies again from the bottom-right corner.
			@Override public void onAnimationEnd(Animator animation) {
				if (pointerView != null) {
					pointerView.setVisibility(View.INVISIBLE);
				}
				if (pointerAnimator != null) {
					pointerAnimator.start();
				}
			}

			@Override public void onAnimationCancel(Animator animation) {

			}

			@Override public void onAnimationRepeat(Animator animation) {

			}
		});
		pointerAnimator.start();
	}

	@Override public int getLayoutId() {
		return R.layout.rate_us_d;
	}

	public RateUsDialog setRatingCallback(Callback ratingCallback) {
		this.ratingCallback = ratingCallback;
		return this;
	}

	public RateUsDialog setDismissCallback(Callback dismissCallback) {
		this.dismissCallback = dismissCallback;
		return this;
	}

	/**
	 * Makes the dialog non-cancelable, so neither the back button nor an outside touch closes it,
	 * and hooks up the rating bar.
	 */
	@Override public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		dialog.setCancelable(false);

		// mRatingBar must already be bound when super.onCreateDialog returns, or this call throws.
		mRatingBar.setOnRatingBarChangeListener(this::onRatingChanged);

		return dialog;
	}

	/**
	 * Reports 0 before calling super, then cancels the pointer set and drops the reference.
	 */
	@Override public void onDismiss(DialogInterface dialog) {
		if (dismissCallback != null) {
			dismissCallback.callback(this, 0);
		}
		if (pointerAnimator != null) {
			pointerAnimator.cancel();
			pointerAnimator = null;
		}

		super.onDismiss(dialog);
	}

	/**
	 * Undoes what onResume set up: it stops the pending timer, detaches the pointer and stops its
	 * loop.
	 */
	@Override public void onPause() {
		if (timerSubscription != null) {
			timerSubscription.dispose();
		}

		try {
			// Any exception from the removal is ignored, so onPause still reaches cancelAnimation
			// and super.
			root.removeView(pointerView);
		} catch (Exception ex) {
			//ignore
		}
		cancelAnimation();
		super.onPause();
	}

	@Override public void onResume() {
		super.onResume();

		// Each resume gets its own pointer, invisible until the animation starts, so the view
		// removed in onPause is not reused.
		pointerView = new ImageView(getContext());
		pointerView.setVisibility(View.INVISIBLE);
		pointerView.setImageResource(R.drawable.rate_pointer);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Bottom-right gravity inside the card is the start point that startPointerAnimation
		// measures its translations from.
		layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		pointerView.setLayoutParams(layoutParams);

		root.addView(pointerView);

		// Starts the pointer animation one second after the dialog is shown
		timerSubscription = Observable.timer(1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onTimerTick);
	}
}

/*
 * Draws a pill-shaped toggle: an outer track, an inner fill inset by a 1dp border, and a circular
 * thumb, all painted from fields. onMeasure sets the size (50x30 dp by default) and the colors for
 * the current checked state, and onLayout places the thumb at the matching end. A touch whose down
 * and up points lie within threshold pixels flips the checked state. animateThumb then slides the
 * thumb and animateColors fades the inner fill, each over 200 ms. Only touches animate; a
 * setChecked call from code shows on screen only after the next measure and layout pass.
 */
package com.ralvidor.connect.custom;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;

public class CustomSwitch extends CompoundButton
{

    private final String tag = "CustomSwitch";
    private long animationDuration = 200L;
    /**
     * Maximum pointer movement in pixels on each axis for a touch to count as a tap. For example,
     * a down at x=10 and an up at x=150 moves 140 and still toggles.
     */
    private float threshold = 200.0F;
    private String uncheckedInnerColor = "#FFFFFF";
    private String checkedColor = "#f1c40f";
    private String uncheckedThumbColor = "#F0F0F0";
    private String checkedThumbColor = "#FFFFFF";
    private String uncheckedTrackColor = "#e6e6e6";
    /**
     * Starts equal to checkedColor, and setTrackEnableColor sets both, so the checked outer track
     * and inner fill share one color.
     */
    private String checkedTrackColor;
    /**
     * In dp; dpToPx converts it to pixels at each use.
     */
    private int borderWidth;
    private int thumbColor;
    private int trackInnerColor;
    private int trackColor;
    private float downX;
    private float downY;
    private float thumbX;
    private boolean animating;
    private Paint paint;
    private RectF rect;

    public CustomSwitch(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.checkedTrackColor = this.checkedColor;
        this.borderWidth = 1;
        this.thumbColor = 0;
        this.trackInnerColor = 0;
        this.trackColor = 0;
        this.downX = 0.0F;
        this.downY = 0.0F;
        this.thumbX = 0.0F;
        this.animating = false;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.rect = new RectF();
    }

    /**
     * The track spans the full view height. getHeight()/2 is integer division, so an odd height of
     * 31 gives top 15.5 - 15 = 0.5.
     */
    private float trackTop()
    {
        return this.centerY() - this.getHeight() / 2;
    }

    private float trackBottom()
    {
        return this.centerY() + this.getHeight() / 2;
    }

    private float trackLeft()
    {
        return this.centerX() - this.getWidth() / 2;
    }

    private float trackRight()
    {
        return this.centerX() + this.getWidth() / 2;
    }

    private float centerX()
    {
        return this.getWidth() / 2.0F;
    }

    private float centerY()
    {
        return this.getHeight() / 2.0F;
    }

    /**
     * The thumb fills the track height minus one border on each side. For example, a height of
     * 90px at density 3 gives a radius of 45 - 3 = 42.
     */
    private float thumbRadius()
    {
        return this.centerY() - this.dpToPx(this.borderWidth);
    }

    /**
     * Thumb centers sit one border plus one radius in from each end, so the thumb meets the edge
     * of the inner fill. For example, with width 150, height 90 and density 3, unchecked gives 0 +
     * 3 + 42 = 45 and checked gives 150 - 3 - 42 = 105.
     */
    private float uncheckedThumbX()
    {
        return this.trackLeft() + this.dpToPx(this.borderWidth) + this.thumbRadius();
    }

    private float checkedThumbX()
    {
        return this.trackRight() - this.dpToPx(this.borderWidth) - this.thumbRadius();
    }

    /**
     * Scales by densityDpi / 160; at 480 dpi the factor is 3, so the 1dp border is 3px.
     */
    private float dpToPx(int dp)
    {
        return dp * ((float) this.getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    private int parseColor(String color)
    {
        return Color.parseColor(color);
    }

    /**
     * EXACTLY takes the parent's size, and AT_MOST takes the smaller of the default and the limit.
     * For example, AT_MOST 100px at density 3 gives min(150, 100) = 100 for width. Negative
     * results become 0.
     */
    private Pair<Integer, Integer> computeMeasuredSize(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int defaultWidth = (int) this.dpToPx(50);
        int defaultHeight = (int) this.dpToPx(30);
        int width;
        // UNSPECIFIED uses the default.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(defaultWidth, widthSize);
        } else {
            width = defaultWidth;
        }

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, heightSize);
        } else {
            height = defaultHeight;
        }

        return new Pair<>(width < 0 ? 0 : width, height < 0 ? 0 : height);
    }

    /**
     * Runs after setChecked has already flipped the state, so the new state picks the direction:
     * becoming checked slides from the unchecked end to the checked end. The ends use the same
     * formulas as uncheckedThumbX and checkedThumbX. Clicks are disabled when the animation starts
     * and enabled again when it ends.
     */
    private void animateThumb()
    {
        float startX;
        float endX;
        if (this.isChecked()) {
            startX = this.trackLeft() + this.dpToPx(this.borderWidth) + this.thumbRadius();
            endX = this.trackRight() - this.dpToPx(this.borderWidth) - this.thumbRadius();
        } else {
            startX = this.trackRight() - this.dpToPx(this.borderWidth) - this.thumbRadius();
            endX = this.trackLeft() + this.dpToPx(this.borderWidth) + this.thumbRadius();
        }

        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{startX, endX});
        valueAnimator.setDuration(this.animationDuration);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animator->CustomSwitch.this.onThumbAnimationUpdate(animator));
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation)
            {
                CustomSwitch.this.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                CustomSwitch.this.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }
        });
        valueAnimator.start();
    }

    /**
     * The outer track and thumb colors jump to the new state at once. Only the inner fill
     * animates, from whatever color it had, even mid-animation, to the target. ArgbEvaluator
     * interpolates each ARGB channel separately; a plain int animation would blend the packed
     * values into wrong colors.
     */
    private void animateColors()
    {
        int startInnerColor = this.trackInnerColor;
        if (this.isChecked()) {
            this.trackColor = this.parseColor(this.checkedTrackColor);
            this.trackInnerColor = this.parseColor(this.checkedColor);
            this.thumbColor = this.parseColor(this.checkedThumbColor);
        } else {
            this.trackColor = this.parseColor(this.uncheckedTrackColor);
            this.trackInnerColor = this.parseColor(this.uncheckedInnerColor);
            this.thumbColor = this.parseColor(this.uncheckedThumbColor);
        }

        ValueAnimator trackInnerColorAnimation = ValueAnimator.ofInt(new int[]{startInnerColor, this.trackInnerColor});
        trackInnerColorAnimation.setDuration(this.animationDuration);
        trackInnerColorAnimation.setEvaluator(new ArgbEvaluator());
        trackInnerColorAnimation.addUpdateListener(animator->CustomSwitch.this.onColorAnimationUpdate(animator));
        trackInnerColorAnimation.start();
    }

    /**
     * Each frame stores the animated value in the field onDraw reads and requests a redraw; the
     * color listener below works the same way.
     */
    private void onThumbAnimationUpdate(ValueAnimator valueAnimator)
    {
        this.thumbX = (Float)valueAnimator.getAnimatedValue();
        this.invalidate();
    }

    private void onColorAnimationUpdate(ValueAnimator valueAnimator)
    {
        this.trackInnerColor = (Integer)valueAnimator.getAnimatedValue();
        this.invalidate();
    }

    /**
     * Movement of exactly threshold on an axis still counts as a click; only a larger movement
     * rejects it.
     */
    private boolean isClick(float eventDownX, float eventUpX, float eventDownY, float eventUpY)
    {
        return !(Math.abs(eventDownX - eventUpX) > this.threshold) && !(Math.abs(eventDownY - eventUpY) > this.threshold);
    }

    /**
     * Only stores the color string. It is parsed at the next measure pass or toggle, so the view
     * changes color only then.
     */
    public void setTrackEnableColor(String color)
    {
        this.checkedTrackColor = color;
        this.checkedColor = color;
    }

    /**
     * Paints three layers in order, each over the last: the full track with a corner radius of
     * half the height, the inner fill inset by the border, and then the thumb at thumbX. One Paint
     * and one RectF are reused for every layer and every frame.
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        this.paint.setColor(this.trackColor);
        this.rect.top = this.trackTop();
        this.rect.bottom = this.trackBottom();
        this.rect.right = this.trackRight();
        this.rect.left = this.trackLeft();
        canvas.drawRoundRect(this.rect, this.centerY(), this.centerY(), this.paint);
        this.paint.setColor(this.trackInnerColor);
        this.rect.top = this.trackTop() + this.dpToPx(this.borderWidth);
        this.rect.bottom = this.trackBottom() - this.dpToPx(this.borderWidth);
        this.rect.right = this.trackRight() - this.dpToPx(this.borderWidth);
        this.rect.left = this.trackLeft() + this.dpToPx(this.borderWidth);
        canvas.drawRoundRect(this.rect, this.centerY(), this.centerY(), this.paint);
        this.paint.setColor(this.thumbColor);
        canvas.drawCircle(this.thumbX, this.centerY(), this.thumbRadius(), this.paint);
    }

    /**
     * Resets thumbX on every layout, which places the thumb before the first draw. If a layout
     * happens mid-animation, the thumb jumps to the end position until the animator's next frame
     * overwrites it.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        if (this.isChecked()) {
            this.thumbX = this.checkedThumbX();
        } else {
            this.thumbX = this.uncheckedThumbX();
        }

    }

    /**
     * super.onMeasure runs first, but its size is replaced by computeMeasuredSize. Each measure
     * also resets all three colors to the final values for the checked state.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Pair<Integer, Integer> dimensions = this.computeMeasuredSize(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(dimensions.first, dimensions.second);
        if (this.isChecked()) {
            this.thumbColor = this.parseColor(this.checkedThumbColor);
            this.trackInnerColor = this.parseColor(this.checkedColor);
            this.trackColor = this.parseColor(this.checkedTrackColor);
        } else {
            this.thumbColor = this.parseColor(this.uncheckedThumbColor);
            this.trackInnerColor = this.parseColor(this.uncheckedInnerColor);
            this.trackColor = this.parseColor(this.uncheckedTrackColor);
        }
    }

    /**
     * ACTION_DOWN records the start point and ACTION_UP decides whether to toggle. A toggle also
     * requires the view to be clickable and focusable and animating to be false. Every event,
     * including those two, is then passed to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            float upX = event.getX();
            float upY = event.getY();
            if (this.isClick(this.downX, upX, this.downY, upY) && this.isClickable() && this.isFocusable() && !this.animating) {
                this.setChecked(!this.isChecked());
                this.animateThumb();
                this.animateColors();
            }
        }

        return super.onTouchEvent(event);
    }
}

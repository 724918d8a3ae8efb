/*
 * Draws a circular progress indicator. A full ring uses the color at 30% of its alpha, and a solid
 * arc on top starts at the top (-90 degrees) and sweeps clockwise in proportion to progress.
 * Thickness, progress, color, min and max come from XML attributes, with code defaults as
 * fallbacks; the setters repaint the view. The view is always measured square, and onMeasure
 * recomputes the ring bounds so the stroke stays inside it.
 */
package com.ralvidor.connect.custom;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.master.unblockweb.R;

public class CircleProgressBar extends View
{

    private int color;
    private float progress;
    private int min;
    private int max;
    private int startAngle;
    private float strokeWidth;
    private RectF arcBounds;
    private Paint backPaint;
    private Paint progressPaint;

    /**
     * These defaults serve as fallbacks in init when an attribute is absent: a 4px stroke,
     * progress 0 of 100, and dark gray.
     */
    public CircleProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.strokeWidth = 4.0F;
        this.progress = 0.0F;
        this.min = 0;
        this.max = 100;
        this.startAngle = -90;
        this.color = Color.DKGRAY;
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        arcBounds = new RectF();
        // recycle in finally releases the array even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);

        try {
            strokeWidth = a.getDimension(R.styleable.CircleProgressBar_progressBarThickness, strokeWidth);
            progress = a.getFloat(R.styleable.CircleProgressBar_progress, progress);
            color = a.getInt(R.styleable.CircleProgressBar_progressbarColor, color);
            min = a.getInt(R.styleable.CircleProgressBar_min, min);
            max = a.getInt(R.styleable.CircleProgressBar_max, max);
        } finally {
            a.recycle();
        }

        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setColor(withAlpha(color, 0.3F));
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Scales only the alpha channel and keeps RGB. For example, an opaque color with alpha 0.3
     * gets round(255 * 0.3) = 77.
     */
    public int withAlpha(int color, float alpha)
    {
        return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public int getColor()
    {
        return this.color;
    }

    public int getMax()
    {
        return this.max;
    }

    public int getMin()
    {
        return this.min;
    }

    public float getProgress()
    {
        return this.progress;
    }

    public float getStrokeWidth()
    {
        return this.strokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawOval(this.arcBounds, this.backPaint);
        // The sweep is progress/max of a full turn, e.g. progress 25 with max 100 gives 90
        // degrees. min takes no part in this, and max must be nonzero.
        float sweepAngle = this.progress * 360.0F / this.max;
        canvas.drawArc(this.arcBounds, this.startAngle, sweepAngle, false, this.progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The smaller allowed dimension becomes both sides. The bounds are inset by half the
        // stroke because a stroke is centered on its path; e.g. 100px with stroke 4 gives bounds
        // from 2 to 98.
        int defaultHeight = getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        int defaultWidth = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
        int minValue = Math.min(defaultWidth, defaultHeight);
        this.setMeasuredDimension(minValue, minValue);
        this.arcBounds.set(0.0F + this.strokeWidth / 2.0F, 0.0F + this.strokeWidth / 2.0F, minValue - this.strokeWidth / 2.0F, minValue - this.strokeWidth / 2.0F);
    }

    public void setColor(int color)
    {
        this.color = color;
        this.backPaint.setColor(this.withAlpha(color, 0.3F));
        this.progressPaint.setColor(color);
        this.invalidate();
        this.requestLayout();
    }

    public void setMax(int max)
    {
        this.max = max;
        this.invalidate();
    }

    public void setMin(int min)
    {
        this.min = min;
        this.invalidate();
    }

    public void setProgress(float progress)
    {
        this.progress = progress;
        this.invalidate();
    }

    /**
     * ObjectAnimator reaches setProgress through the "progress" name and starts from getProgress.
     * It waits 500 ms, runs for 1500 ms and slows toward the end.
     */
    public void setProgressWithAnimation(float progress)
    {
        ObjectAnimator animation = ObjectAnimator.ofFloat(this, "progress", new float[]{progress});
        animation.setStartDelay(500L);
        animation.setDuration(1500L);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    /**
     * requestLayout is needed because onMeasure derives the arc bounds from the stroke width.
     */
    public void setStrokeWidth(float width)
    {
        this.strokeWidth = width;
        this.backPaint.setStrokeWidth(width);
        this.progressPaint.setStrokeWidth(width);
        this.invalidate();
        this.requestLayout();
    }
}

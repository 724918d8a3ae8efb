package com.ralvidor.connect.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar over the range 0..100 that draws the part between the selected minimum and
 * maximum over a faint full track. The splash screen moves the two ends to show loading.
 */
public class RangeSeekBar extends View
{

    private static final int RANGE_MIN = 0;
    private static final int RANGE_MAX = 100;

    private Number selectedMin = RANGE_MIN;
    private Number selectedMax = RANGE_MAX;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        trackPaint.setColor(0x40798fd9);
        rangePaint.setColor(0xff798fd9);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Number getSelectedMinValue()
    {
        return selectedMin;
    }

    public Number getSelectedMaxValue()
    {
        return selectedMax;
    }

    // Values outside 0..100 are clamped; the minimum never passes the maximum.
    public void setSelectedMinValue(Number value)
    {
        selectedMin = Math.max(RANGE_MIN, Math.min(value.intValue(), selectedMax.intValue()));
        invalidate();
    }

    public void setSelectedMaxValue(Number value)
    {
        selectedMax = Math.min(RANGE_MAX, Math.max(value.intValue(), selectedMin.intValue()));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int height = Math.round(4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float thickness = getHeight() - getPaddingTop() - getPaddingBottom();
        float half = thickness / 2;
        float left = getPaddingLeft() + half;
        float width = getWidth() - getPaddingRight() - half - left;
        float y = getPaddingTop() + half;
        trackPaint.setStrokeWidth(thickness);
        rangePaint.setStrokeWidth(thickness);
        canvas.drawLine(left, y, left + width, y, trackPaint);
        float start = left + width * selectedMin.intValue() / RANGE_MAX;
        float end = left + width * selectedMax.intValue() / RANGE_MAX;
        canvas.drawLine(start, y, end, y, rangePaint);
    }
}

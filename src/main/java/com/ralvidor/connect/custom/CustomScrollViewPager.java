/*
 * A ViewPager whose page-change scroll duration can be scaled and which sizes itself to its first
 * child when a dimension is WRAP_CONTENT. At construction it uses reflection to swap the pager's
 * internal scroller for a DurationScroller built with the pager's own interpolator.
 * setScrollDurationFactor forwards to that scroller. If the reflection throws, the exception is
 * swallowed, the pager keeps its own scroller, and scroller stays null.
 */
package com.ralvidor.connect.custom;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

import unnamed.DurationScroller;

public class CustomScrollViewPager extends ViewPager
{

    private  DurationScroller scroller = null;

    public CustomScrollViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.replaceScroller();
    }

    // Swaps the pager's private scroller via reflection so the scroll duration can be scaled.
    private void replaceScroller()
    {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            // sInterpolator is a static field, so get(null) reads it without an instance.
            this.scroller = new  DurationScroller(this.getContext(), (Interpolator)interpolator.get(null));
            mScroller.set(this, this.scroller);
        } catch (Exception e) {
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams;
        View firstChild;
        int childSize;
        // The measured height is written back into the layout params, so later passes no longer
        // see WRAP_CONTENT and keep this height.
        if (this.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT && (firstChild = this.getChildAt(0)) != null) {
            // The child is measured with the pager's own specs, so a limit from the parent still
            // caps the child's height.
            firstChild.measure(widthMeasureSpec, heightMeasureSpec);
            childSize = firstChild.getMeasuredHeight();
            this.setMeasuredDimension(this.getMeasuredWidth(), childSize);
            layoutParams = this.getLayoutParams();
            layoutParams.height = childSize;
        }

        // Width is checked separately after height, so both can be taken from the first child.
        // Only child 0 counts, not the largest page.
        if (this.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && (firstChild = this.getChildAt(0)) != null) {
            firstChild.measure(widthMeasureSpec, heightMeasureSpec);
            childSize = firstChild.getMeasuredWidth();
            this.setMeasuredDimension(childSize, this.getMeasuredHeight());
            layoutParams = this.getLayoutParams();
            layoutParams.width = childSize;
        }
    }

    public void setScrollDurationFactor(double scrollFactor)
    {
        this.scroller.setScrollDurationFactor(scrollFactor);
    }
}

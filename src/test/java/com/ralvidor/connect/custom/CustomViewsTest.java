/*
 * Builds two custom views on a Robolectric activity and checks their effects. One test covers
 * CircleProgressBar's attribute values and measuring, the other CustomScrollViewPager's slower
 * page scroll. The pager test reaches ViewPager's private mScroller by reflection to read the
 * duration the custom scroller gives.
 */
package com.ralvidor.connect.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Scroller;

import com.master.unblockweb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void circleProgressBarReadsItsAttributesByIndex() {
        CircleProgressBar bar = new CircleProgressBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.max, "200")
                .addAttribute(R.attr.progress, "50")
                .addAttribute(R.attr.progressBarThickness, "6px")
                .addAttribute(R.attr.progressbarColor, "#ff00ff00")
                .build());

        assertEquals(200, bar.getMax());
        assertEquals(0, bar.getMin());
        assertEquals(50f, bar.getProgress(), 0f);
        assertEquals(6f, bar.getStrokeWidth(), 0f);
        // The "#ff00ff00" attribute parses to the same ARGB int as this literal.
        assertEquals(0xff00ff00, bar.getColor());

        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        // With exactly 100 by 80 offered, the measured width follows the smaller side, 80.
        assertEquals(80, bar.getMeasuredWidth());
    }

    @Test
    public void scrollViewPagerScalesTheScrollDuration() throws Exception {
        CustomScrollViewPager pager = new CustomScrollViewPager(activity, null);
        pager.setScrollDurationFactor(3);

        Field field = ViewPager.class.getDeclaredField("mScroller");
        field.setAccessible(true);
        Scroller scroller = (Scroller) field.get(pager);
        scroller.startScroll(0, 0, 100, 0, 250);
        // Factor 3 times the requested 250 ms gives 750.
        assertEquals(750, scroller.getDuration());
    }
}

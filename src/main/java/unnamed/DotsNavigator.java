/*
 * Draws page dots as a MagicIndicator navigator. The setters store the count, colours and spacing,
 * onPageSelected records the current page and redraws, and onDraw centres the row both
 * horizontally and vertically. Scrolling between pages leaves the highlight in place; it moves
 * only when a page is selected.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * The VIP dialog's page dots for MagicIndicator: one circle per page, centred in a row, the current
 * page's circle larger and in the selected colour.
 */
public class DotsNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int circleCount;
    private int normalCircleColor;
    private int selectedCircleColor;
    private int circleSpacing;
    private int selected;

    public DotsNavigator(Context context) {
        super(context);
        // 4 dp converted to pixels; onDraw draws the selected dot at 1.5 times this radius.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The setters only store their values; the view shows them at the next invalidate, for example
     * from notifyDataSetChanged.
     */
    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 2 * radius + circleSpacing;
        // Centres the span of dot centres. With a width of 100 px, radius 8 and spacing 4, the
        // step is 20 and three dots sit at 30, 50 and 70.
        float x = (getWidth() - (circleCount - 1) * step) / 2f;
        for (int i = 0; i < circleCount; i++, x += step) {
            paint.setColor(i == selected ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(x, getHeight() / 2f, i == selected ? radius * 1.5f : radius, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}

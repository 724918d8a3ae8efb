/*
 * Chained setters store settings in fields. build creates the view, configures it and adds it to
 * the container in one go. Setters may come in any order. Numeric settings left unset stay 0.
 */
package unnamed;

import android.view.ViewGroup;

import com.github.jorgecastillo.clippingtransforms.PlainClippingTransform;

/**
 * Builds a ShapeView the way FillableLoaderBuilder builds its loader: the trace takes the duration,
 * the fill follows in the same time, and the view is added to its container.
 */
public class ShapeViewBuilder {

    private ViewGroup container;
    private String path;
    private ViewGroup.LayoutParams params;
    private int width;
    private int height;
    private int traceColor;
    private int fillColor;
    private int startDelay;
    private int duration;

    public ShapeViewBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public ShapeViewBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public ShapeViewBuilder setLayoutParams(ViewGroup.LayoutParams params) {
        this.params = params;
        return this;
    }

    public ShapeViewBuilder setViewportSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ShapeViewBuilder setTraceColor(int traceColor) {
        this.traceColor = traceColor;
        return this;
    }

    public ShapeViewBuilder setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public ShapeViewBuilder setStartDelay(int startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public ShapeViewBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ShapeView build() {
        // container must be set first because its Context creates the view. Without it, build
        // fails here with a NullPointerException.
        ShapeView view = new ShapeView(container.getContext());
        view.setSvgPath(path);
        view.setOriginalDimensions(width, height);
        view.setStrokeColor(traceColor);
        view.setFillColor(fillColor);
        view.setStrokeWidth(2);
        // The trace lasts startDelay plus duration, so the delay lengthens the trace rather than
        // waiting before it. For example, 500 and 1000 give a 1500 trace followed by a 1000 fill.
        view.setStrokeDrawingDuration(startDelay + duration);
        view.setFillDuration(duration);
        view.setClippingTransform(new PlainClippingTransform());
        // build adds the view to the container but starts no animation.
        container.addView(view, params);
        return view;
    }
}

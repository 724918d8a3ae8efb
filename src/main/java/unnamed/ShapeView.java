/*
 * Adds only prepare, which calls the loader's reset. Because the constructor takes just a Context,
 * path, colours and timings are set afterwards, as ShapeViewBuilder does.
 */
package unnamed;

import android.content.Context;

import com.github.jorgecastillo.FillableLoader;

/**
 * A shape traced and then filled from SVG path data: FillableLoaders' FillableLoader, built by
 * ShapeViewBuilder. prepare() puts it back to its first frame.
 */
public class ShapeView extends FillableLoader {

    public ShapeView(Context context) {
        super(context);
    }

    public void prepare() {
        reset();
    }
}

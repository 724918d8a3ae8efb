/*
 * Every item passes Type.SIMPLE as its kind and the constructor's Type as its action. Each setter
 * returns this for chaining, and fields left unset stay 0 or false.
 */
package unnamed;

/**
 * A drawer row with an icon and a title, optionally highlighted.
 */
public class SimpleMenuItem extends MenuItem {

    public int icon;
    public int title;
    public boolean highlighted;

    public SimpleMenuItem(Type action) {
        super(Type.SIMPLE, action);
    }

    public SimpleMenuItem setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        return this;
    }

    public SimpleMenuItem setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public SimpleMenuItem setTitle(int title) {
        this.title = title;
        return this;
    }
}

/*
 * Abstract drawer row that adds a public checked flag to MenuItem; subclasses supply the type and
 * action.
 */
package unnamed;

/**
 * A drawer row that holds an on/off state.
 */
public abstract class CheckboxMenuItem extends MenuItem {

    public boolean checked;

    protected CheckboxMenuItem(Type type, Type action) {
        super(type, action);
    }
}

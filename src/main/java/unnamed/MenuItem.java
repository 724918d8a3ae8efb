package unnamed;

/**
 * A drawer row: type is the row's kind (SIMPLE or WIFI), getType() the action it stands for.
 * Hidden items (visible false) take no row.
 */
public abstract class MenuItem {

    public enum Type {
        SIMPLE, WIFI, SETTINGS, FAQ, FEEDBACK, SHARE, REDEEM, GET_PREMIUM, UNABLE_CONNECT, WIFI_CHECKBOX
    }

    public boolean visible = true;

    public final Type type;

    private final Type action;

    protected MenuItem(Type type, Type action) {
        this.type = type;
        this.action = action;
    }

    public Type getType() {
        return action;
    }
}

/*
 * One row class serves two drawers. The protected constructor fills the Java drawer's row kind and
 * action and leaves the Kotlin fields empty. The public constructors set type to SIMPLE and fill
 * the MenuAction, title and subtitle, leaving action null. As a result, getType returns null for
 * Kotlin rows and getAction returns null for Java rows.
 */
package unnamed;

/**
 * A drawer row. The Java drawer: type is the row's kind (SIMPLE or WIFI), getType() the action it
 * stands for; hidden items (visible false) take no row. The Kotlin drawer: getAction() what it
 * does, its title and, for the languages entry, the current language.
 */
public class MenuItem {

    public enum Type {
        SIMPLE, WIFI, SETTINGS, FAQ, FEEDBACK, SHARE, REDEEM, GET_PREMIUM, UNABLE_CONNECT, WIFI_CHECKBOX
    }

    /**
     * Public and mutable, so any code holding the row can hide it at any time.
     */
    public boolean visible = true;

    public final Type type;

    private final Type action;

    private final MenuAction menuAction;

    private final int titleRes;

    private final String subtitle;

    protected MenuItem(Type type, Type action) {
        this.type = type;
        this.action = action;
        this.menuAction = null;
        this.titleRes = 0;
        this.subtitle = null;
    }

    public MenuItem(MenuAction action, int titleRes, String subtitle) {
        this.type = Type.SIMPLE;
        this.action = null;
        this.menuAction = action;
        this.titleRes = titleRes;
        this.subtitle = subtitle;
    }

    public MenuItem(MenuAction action, int titleRes) {
        this(action, titleRes, null);
    }

    public Type getType() {
        return action;
    }

    public MenuAction getAction() {
        return menuAction;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getSubtitle() {
        return subtitle;
    }
}

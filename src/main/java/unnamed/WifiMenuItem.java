/*
 * The icon and title are public fields that whoever builds the row sets directly.
 */
package unnamed;

/**
 * The Wi-Fi row (WIFI_CHECKBOX): icon, title and its switch's state.
 */
public class WifiMenuItem extends CheckboxMenuItem {

    public int icon;
    public int title;

    public WifiMenuItem() {
        super(Type.WIFI, Type.WIFI_CHECKBOX);
    }
}

/*
 * Lists the four lock-screen boosts. Each one carries string resource ids for its name, its three
 * progress messages, its success title and message, and its path. The icons, colours and 100 by
 * 100 size are the same for every boost. Screens pass a boost as its ordinal and turn it back with
 * fromOrdinal.
 */
package unnamed;

import com.master.unblockweb.R;

/**
 * The lock screen's four boosts, in the order their ordinal travels between the lock screens. value
 * is the level shown on the tile (percent); the rest are the boost's texts, art and traced shape.
 */
public enum BoostType {
    /**
     * Declaration order fixes the ordinals, from BATTERY 0 to SECURE_APPS 3. Reordering or
     * inserting a constant changes which boost a passed ordinal selects.
     */
    BATTERY(R.string.boost_battery, R.string.boost_battery_process, R.string.boost_battery_message, R.string.boost_battery_message_2,
            R.string.boost_battery_message_3, R.string.boost_battery_success, R.string.boost_battery_success_message, R.string.boost_battery_path),
    BANDWIDTH(R.string.boost_bandwidth, R.string.boost_bandwidth_process, R.string.boost_bandwidth_message, R.string.boost_bandwidth_message_2,
            R.string.boost_bandwidth_message_3, R.string.boost_bandwidth_success, R.string.boost_bandwidth_success_message, R.string.boost_bandwidth_path),
    APPS_SPEED(R.string.boost_apps_speed, R.string.boost_apps_speed_process, R.string.boost_apps_speed_message, R.string.boost_apps_speed_message_2,
            R.string.boost_apps_speed_message_3, R.string.boost_apps_speed_success, R.string.boost_apps_speed_success_message, R.string.boost_apps_speed_path),
    SECURE_APPS(R.string.boost_secure_apps, R.string.boost_secure_apps_process, R.string.boost_secure_apps_message, R.string.boost_secure_apps_message_2,
            R.string.boost_secure_apps_message_3, R.string.boost_secure_apps_success, R.string.boost_secure_apps_success_message, R.string.boost_secure_apps_path);

    public int value;
    public final int name;
    /**
     * Fields set in their declaration are the same for all four constants; only the constructor
     * arguments differ between them.
     */
    public final int icon = R.drawable.lock_boost_icon;
    public final int iconDanger = R.drawable.lock_boost_icon_danger;
    public final int completedIcon = R.drawable.lock_boost_done;
    public final int colorBackgroundNormal = R.color.lock_boost_normal;
    public final int colorBackgroundDanger = R.color.lock_boost_danger;
    public final int processTitle;
    public final int processMessage;
    public final int processMessage2;
    public final int processMessage3;
    public final int successTitle;
    public final int successMessage;
    public final int path;
    public final int width = 100;
    public final int height = 100;

    /**
     * Arguments arrive in the order the constants list them: name, process title, three process
     * messages, success title, success message and path.
     */
    BoostType(int name, int processTitle, int processMessage, int processMessage2, int processMessage3,
              int successTitle, int successMessage, int path) {
        this.name = name;
        this.processTitle = processTitle;
        this.processMessage = processMessage;
        this.processMessage2 = processMessage2;
        this.processMessage3 = processMessage3;
        this.successTitle = successTitle;
        this.successMessage = successMessage;
        this.path = path;
    }

    /**
     * Returns null instead of throwing for a negative or too-large ordinal: 2 gives APPS_SPEED,
     * while 4 and -1 give null. values() builds a new array on each call.
     */
    public static BoostType fromOrdinal(int ordinal) {
        return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
    }
}

/*
 * Each method sends one fixed event name to EventTracker.track. The class keeps no state and takes
 * no arguments, so callers only pick the method that matches the click or screen.
 */
package unnamed;

/**
 * The Java dialogs' events under their own names; each goes through EventTracker.track.
 */
public final class Analytics {

    /**
     * The constructor is private and nothing here calls it, so the class is used only through its
     * static methods.
     */
    private Analytics() {
    }

    public static void logToolbarPremiumClose() {
        EventTracker.track("toolbar_premium_close");
    }

    public static void logToolbarPremiumDismiss() {
        EventTracker.track("toolbar_premium_dismiss");
    }

    public static void logPremiumContinue() {
        EventTracker.track("premium_continue");
    }

    public static void logMonthlyPremium() {
        EventTracker.track("monthly_premium");
    }

    public static void logYearlyPremium() {
        EventTracker.track("yearly_premium");
    }

    /**
     * The event string does not always match the method name: skip, buy and shown go out with a
     * vip_ prefix, and the menu clicks go out with menu_.
     */
    public static void logSkipClick() {
        EventTracker.track("vip_skip_click");
    }

    public static void logBuyClick() {
        EventTracker.track("vip_buy_click");
    }

    public static void logVipShown() {
        EventTracker.track("vip_shown");
    }

    public static void logGetPremiumClick() {
        EventTracker.track("menu_get_premium_click");
    }

    public static void logShareClick() {
        EventTracker.track("menu_share_click");
    }
}

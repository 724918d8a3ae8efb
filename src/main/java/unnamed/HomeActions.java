/*
 * Declares four no-argument callbacks and no state; each implementer decides what they do.
 */
package unnamed;

/**
 * The steps of a connect that the home screen takes once the VPN consent has been answered.
 */
public interface HomeActions {
    void onVpnPrepared();

    void onVpnError();

    void onVpnReset();

    void resumePendingConnect();
}

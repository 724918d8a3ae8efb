/*
 * One call asks the hosting activity to request VPN consent.
 */
package unnamed;

/**
 * The activity that asks the user for VPN consent when a connection is started.
 */
public interface VpnView {
    void prepareVpn();
}

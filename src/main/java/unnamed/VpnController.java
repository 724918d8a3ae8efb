/*
 * Holds the VpnView it was built with and forwards the consent request to it unchanged; it keeps
 * no state of its own.
 */
package unnamed;

/**
 * The home screen's way to the VPN consent: the hosting activity (VpnView) asks for it and reports
 * the grant back through VpnPresenter.
 */
public class VpnController {

    private final VpnView vpnView;

    public VpnController(VpnView vpnView) {
        this.vpnView = vpnView;
    }

    public void prepareVpn() {
        vpnView.prepareVpn();
    }
}

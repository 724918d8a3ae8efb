/*
 * Copies identity updates into the PluginHost: token callbacks set the device or user id alone,
 * and an Initialized identity change sets both; other update types are ignored.
 */
package unnamed

class StateObserver(
    val state: PluginHost,
): IdentityListener {

    override fun onAccessToken(deviceId: String) {
        state.setDeviceId(deviceId)
    }

    override fun onRefreshToken(userId: String) {
        state.setUserId(userId)
    }

    override fun onIdentityChanged(identity: Identity, updateType: UpdateType) {
        if (updateType == UpdateType.Initialized) {
            state.setUserId(identity.userId)
            state.setDeviceId(identity.deviceId)
        }
    }
}

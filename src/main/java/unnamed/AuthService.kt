package unnamed

import android.content.Context
import android.os.Build

/**
 * Who this app is to the backend: the Challenge token and the device description sent with
 * launch/ and start/.
 */
interface AuthService {
    fun getToken(): String
    fun getDeviceInfo(): DeviceInfo2
}

class AuthServiceImpl(private val context: Context, private val config: AppModuleConfig) : AuthService {

    /**
     * The device's hashed id (DeviceInfo.getDeviceIdHash) is the token.
     */
    override fun getToken(): String = DeviceInfo.getDeviceIdHash()

    override fun getDeviceInfo(): DeviceInfo2 {
        return DeviceInfo2(
            build = config.versionCode,
            id = getToken(),
            model = DeviceInfo.getDeviceName(),
            connection = Connectivity.getNetworkType(),
            release = Build.VERSION.RELEASE,
            sdk = Build.VERSION.SDK_INT,
            packageName = config.packageName
        )
    }
}

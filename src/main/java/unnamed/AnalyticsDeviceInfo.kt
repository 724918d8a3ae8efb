package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The app as installed: version, build type and the installer, read from the package manager.
 */
object AppInfo {
    private val app get() = BaseApplication.getInstance()

    @Suppress("DEPRECATION")
    private fun packageInfo() = app.packageManager.getPackageInfo(app.packageName, 0)

    fun getAppVersionName(): String = packageInfo().versionName ?: ""

    @Suppress("DEPRECATION")
    fun getAppVersionCode(): Int = packageInfo().versionCode

    fun getBuildType(): String =
        if (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"

    @Suppress("DEPRECATION")
    fun getInstallerPackage(): String? = runCatching { app.packageManager.getInstallerPackageName(app.packageName) }.getOrNull()
}

object InstallInfo {
    /** Blocking (Play services), so called off the main thread. */
    fun getAdvertisingId(context: Context): String? =
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()

    /** The store that installed the app, null when installed otherwise. */
    @Suppress("DEPRECATION")
    fun getInstallSource(context: Context): String? =
        runCatching { context.packageManager.getInstallerPackageName(context.packageName) }.getOrNull()
}

object SimInfo {
    fun getSimCountry(context: Context): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return manager.simCountryIso?.takeIf { it.isNotEmpty() }
    }
}

@Suppress("DEPRECATION")
object Connectivity {
    private fun network() = (BaseApplication.getInstance()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    fun getNetworkType(): String = network()?.typeName ?: "NONE"

    fun getNetworkSubtype(): String = network()?.subtypeName ?: ""
}

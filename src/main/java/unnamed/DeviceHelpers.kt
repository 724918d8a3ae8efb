/*
 * Reads device and install facts for analytics: app version and build type from the package
 * manager, the install source, the advertising id, the SIM country and the active network's type.
 * Every call queries the system again, and nothing is cached.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * This app's package facts, as the analytic requests send them.
 */
object AppInfo {
    private val app get() = BaseApplication.getInstance()

    @Suppress("DEPRECATION")
    private val packageInfo get() = app.packageManager.getPackageInfo(app.packageName, 0)

    /**
     * An app without a version name gives an empty string.
     */
    fun getAppVersionName(): String = packageInfo.versionName ?: ""

    @Suppress("DEPRECATION")
    fun getAppVersionCode(): Int = packageInfo.versionCode

    /**
     * Reads the installed app's debuggable flag, so the answer comes from the app as installed.
     */
    fun getBuildType(): String =
        if (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"

    fun getInstallerPackage(): String? = InstallInfo.getInstallSource(app)
}

object InstallInfo {
    /**
     * Play services' advertising id; the call blocks, so it runs off the main thread. Null when
     * Play services cannot give one.
     */
    fun getAdvertisingId(context: Context): String? =
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()

    @Suppress("DEPRECATION")
    fun getInstallSource(context: Context): String? =
        context.packageManager.getInstallerPackageName(context.packageName)
}

object SimInfo {
    fun getSimCountry(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
}

@Suppress("DEPRECATION")
object Connectivity {
    private fun network() =
        (BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    /**
     * Gives NONE when there is no active network; the subtype is then an empty string.
     */
    fun getNetworkType(): String = network()?.typeName ?: "NONE"

    fun getNetworkSubtype(): String = network()?.subtypeName ?: ""
}

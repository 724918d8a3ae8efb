/*
 * Reads device facts for reporting: the Android ID and a hash of it, screen size, OS version,
 * carrier, model, manufacturer, density and CPU count. Most values come from static platform
 * sources, while carrier and density need a caller's Context.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

object DeviceInfo {


    fun getDeviceIdHash() : String{
       // The Android ID is read fresh on each call and handed to Md5Hasher.md5.
       return  Md5Hasher.md5(getAndroidId())
    }
    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.Secure.getString(
            BaseApplication.getInstance().contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }
    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE + " , API- " + Build.VERSION.SDK_INT
    }

    fun getCarrierName(context: Context): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val carrierName = manager.networkOperatorName
        // An empty operator name becomes null.
        return if (carrierName.isEmpty()) null else manager.networkOperatorName
    }

    fun getModel(): String {
        return Build.MODEL
    }

    fun getDeviceName(): String {
        val manufacturer = getManufacturer()
        val model = getModel()
        // The prefix check is case-sensitive: manufacturer "abc" with model "abc X1" gives "Abc
        // X1", while model "Z2" gives "Abc Z2".
        return if (model.startsWith(manufacturer)) capitalize(model) else capitalize(manufacturer) + " " + model
    }

    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun getDensity(context: Context): Int {
        // The float density is truncated, so 2.75 becomes 2 and 0.75 becomes 0.
        return context.resources.displayMetrics.density.toInt()
    }

    fun getCpuCount(): Int {
        // Clamped so callers never see fewer than one processor.
        return Math.max(Runtime.getRuntime().availableProcessors(), 1)
    }

    /**
     * Only the first character is raised, and null or empty input yields "".
     */
    fun capitalize(str: String?): String {
        return if (str == null || str.isEmpty()) {
            ""
        } else {
            val first = str[0]
            if (Character.isUpperCase(first)) {
                str
            } else {
                Character.toUpperCase(first).toString() + str.substring(1)
            }
        }
    }
}

/*
 * Keeps the VPN location list and the selected location as serialized objects in the
 * locations_prefs SharedPreferences file, using BasePreferences' putObject and getObject. The
 * stored list is filtered by location type when it is read.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class LocationStorage(private var context: Context) : BasePreferences(), LocationGateway {
    private val prefsName = "locations_prefs"
    private val locationsKey = "field_locations"
    private val selectedLocationKey = "field_selected_location"

    private val prefs: SharedPreferences =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    override fun saveLocations(listLocation: List<VpnLocationData>) {
        putObject(prefs, locationsKey, listLocation)
    }

    override fun getLocations(locationType: LocationType): List<VpnLocationData>? {
        try {
            val list = mutableListOf<VpnLocationData>()
            // The whole list sits under one key. FREE and PREMIUM keep only matching entries, ALL
            // keeps every entry, and a missing key leaves the list empty.
            getObject(prefs, locationsKey, Array<VpnLocationData>::class.java)?.toList()?.also {
                it.forEach {
                    when (locationType) {
                        LocationType.FREE -> {
                            if (it.getLocationType() == LocationType.FREE)
                                list.add(it)
                        }
                        LocationType.PREMIUM -> {
                            if (it.getLocationType() == LocationType.PREMIUM)
                                list.add(it)
                        }
                        LocationType.ALL -> {
                            list.add(it)
                        }
                    }
                }

            }
            // An empty result gives null, for example a PREMIUM request when only FREE entries are
            // stored.
            return if (list.isNullOrEmpty()) null else list

        } catch (e: Throwable) {
        }
        // Any Throwable thrown while reading or filtering is swallowed and also ends here as null.
        return null
    }

    override fun saveSelectedLocation(vpnLocationData: VpnLocationData) {
        putObject(prefs, selectedLocationKey, vpnLocationData)
    }

    override fun getSelectedLocation(): VpnLocationData? {
        return getObject(prefs, selectedLocationKey, VpnLocationData::class.java)
    }

}

/*
 * The VPN connection states, made Parcelable so a state can be passed in a Parcel. Each state is
 * written as its ordinal and read back by indexing values(), so reordering the entries changes how
 * parcels are read, and an unknown index throws.
 */
package com.master.unblockweb.data.vpn

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

enum class VpnStatus : Parcelable {
    CONFIGURATION,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(ordinal)

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR = object : Parcelable.Creator<VpnStatus> {
            override fun createFromParcel(parcel: Parcel): VpnStatus = values()[parcel.readInt()]

            override fun newArray(size: Int): Array<VpnStatus?> = arrayOfNulls(size)
        }
    }
}

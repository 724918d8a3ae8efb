/*
 * Holds integer lists for each ad format, read by Gson from the JSON keys banner, video,
 * interstitial, splash and background; a missing key leaves its list null.
 */
package unnamed

import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName

data class AdsTypeData(
    @JsonField
    @JsonName("banner")
    var banners: List<Int>?,

    @JsonField
    @JsonName("video")
    var videos: List<Int>?,

    @JsonField
    @JsonName("interstitial")
    var interstitial: List<Int>?,

    @JsonField
    @JsonName("splash")
    val splash: List<Int>?,

    @JsonField
    @JsonName("background")
    val background: List<Int>?,
)

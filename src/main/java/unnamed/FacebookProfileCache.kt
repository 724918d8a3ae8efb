/*
 * Stores a Facebook Profile as JSON text under one key in a private SharedPreferences file from
 * the SDK's context, and reads it back, replaces it or removes it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.facebook.FacebookSdk
import com.facebook.Profile

import org.json.JSONException
import org.json.JSONObject

class FacebookProfileCache {
    /**
     * FacebookSdk must be initialized before construction, since its application context is read
     * here.
     */
    private val prefs: SharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences(
        "com.facebook.AccessTokenManager.SharedPreferences",
        Context.MODE_PRIVATE
    )

    fun clearCachedProfile() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit()
            .remove("com.facebook.ProfileManager.CachedProfile")
            .apply()
    }

    // Can return null
    fun getCachedProfile(): Profile? {
        // A missing key and unparseable JSON both give null, so callers cannot tell them apart.
        val profileJson = prefs.getString("com.facebook.ProfileManager.CachedProfile", null)

        if (profileJson != null) {
            try {
                return Profile(JSONObject(profileJson))
            } catch (e: JSONException) {
                return null
            }
        }
        return null
    }

    fun saveCachedProfile(profile: Profile) {
        val jsonObject = profile.toJSONObject()
        // If toJSONObject returns null, nothing is written and any earlier cached profile stays.
        jsonObject?.let {
            prefs.edit()
                .putString("com.facebook.ProfileManager.CachedProfile", it.toString())
                .apply()
        }
    }

    companion object
}

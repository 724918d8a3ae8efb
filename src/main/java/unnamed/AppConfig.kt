/*
 * Builds the backend configuration and the Retrofit PremiumApi. AppConfigBuilder resolves each
 * address, and PremiumApiBuilder turns the base URL into a Gson-backed client.
 */
package unnamed

import com.master.unblockweb.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * baseUrl: the backend's address, the string resource api_base_url; the system property of the
 * same name takes its place (tests and the start command point it at the local stand-in).
 */
class AppConfig(val baseUrl: String)

class AppConfigBuilder {
    fun build(): AppConfig = AppConfig(setting("api_base_url", R.string.api_base_url))

    /**
     * The cloaking API's address, set the same way (cloaking_base_url).
     */
    fun cloakingUrl(): String = setting("cloaking_base_url", R.string.cloaking_base_url)

    /**
     * A system property that is set always wins. Only a missing property falls back to the
     * resource, which needs BaseApplication.getInstance to be initialised.
     */
    private fun setting(name: String, resource: Int): String =
        System.getProperty(name) ?: BaseApplication.getInstance().getString(resource)
}

class PremiumApiBuilder(private val config: AppConfig) {
    fun build(): PremiumApi =
        Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PremiumApi::class.java)
}

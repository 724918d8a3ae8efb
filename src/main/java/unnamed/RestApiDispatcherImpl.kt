/*
 * Builds a Retrofit service on its own OkHttp client, adding the given interceptors in list order
 * and using Gson for JSON bodies. RequestInterceptor is one such interceptor; it adds an Accept
 * header to every request.
 */
package unnamed

import kotlin.reflect.KClass
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a Retrofit service for a second backend (the cloaking API).
 */
interface ProviderRestApiDispatcher {
    fun <T : Any> createRestApi(apiService: KClass<T>, baseUrl: List<String>, interceptors: List<Interceptor>): T
}

/**
 * The first address of the list is the service's base URL.
 */
class RestApiDispatcherImpl : ProviderRestApiDispatcher {
    /**
     * Only the first URL is used. An empty list makes first() throw NoSuchElementException, and
     * Retrofit rejects a base URL that does not end in a slash.
     */
    override fun <T : Any> createRestApi(apiService: KClass<T>, baseUrl: List<String>, interceptors: List<Interceptor>): T {
        // Builds a new client on each call, so services built separately share no connection pool.
        val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()
        return Retrofit.Builder()
            .baseUrl(baseUrl.first())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(apiService.java)
    }
}

/**
 * Asks the cloaking API for JSON.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}

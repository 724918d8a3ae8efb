/*
 * Declares Koin bindings: singleton dispatcher and store factories build the cloaking REST service
 * and an encrypted remember-me store, handed by qualifier to repositories, which, like the
 * AbTestManager gateway and review interactor, are factories recreated on each injection.
 */
package unnamed

import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule = module {

    single<ProviderRestApiDispatcher> {
        RestApiDispatcherImpl()
    }

    single<ProviderPreferenceStore> {
        PreferenceStoreImpl()
    }

    // The cloaking service below asks for it; nothing else bound one.
    factory { RequestInterceptor() }

    single<CloakingService>(named("cloaking")) {
        get<ProviderRestApiDispatcher>().createRestApi(
            apiService = RestApiService::class,
            baseUrl = cloakingUrls,
            interceptors = listOf(get<RequestInterceptor>())
        )
    }

    // The qualifier string must match every get(named("remember")) below, or those lookups fail
    // when resolved.
    single<RememberStore>(named("remember")) {
        get<ProviderPreferenceStore>().createPreferenceStore(
            context = get(),
            storeName = "remember_me_prefs",
            useEncryption = true
        )
    }

    factory<RememberRepository> { RememberRepositoryImpl(prefs = get(named("remember"))) }

    factory<CloakingRepository> { CloakingRepositoryImpl(service = get(named("cloaking"))) }

    factory<AbTestManager> {
        CloakingGatewayImpl(repositoryApi = get(), repositoryStore = get(), remoteConfigWrapper = get())
    }

    factory<GetInAppReviewShowInteractor> { GetInAppReviewShowInteractorImpl(cloakingGateway = get()) }

    single<DefaultRepository> { DefaultRepositoryImpl(get(named("remember"))) }
}

/**
 * A getter, so each read builds a new AppConfigBuilder; the cloaking single reads it once.
 */
private val cloakingUrls get() = listOf(AppConfigBuilder().cloakingUrl())

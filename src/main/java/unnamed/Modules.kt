/*
 * Declares the Koin modules that wire the app's interfaces to implementations. Most entries are
 * factories, so each lookup builds a new object along with its dependencies. The single entries
 * (LanguageStore, AdManager, VpnManager, AdController, AppScreen, SystemInfo, Navigator and the
 * debug preference store) live as long as the Koin container. Each bare get() resolves by type, so
 * every needed type must be declared in some loaded module, or resolution fails when the
 * definition is first used.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

public val loggerModule = module {
    factory<Logger> { LoggerImpl() }
}

public val configModule = module {
    // AppConfig is rebuilt on every injection and never cached.
    factory<AppConfig> { AppConfigBuilder().build() }
    factory<PremiumApi> { PremiumApiBuilder(get()).build() }
}

public val authModule = module {
    // androidApplication() throws unless Koin was started with an Android context, and this
    // happens only when the tracker is first resolved.
    factory<AnalyticsTracker> {
        // The four trackers are built in this order, each with the application context, so every
        // AnalyticsTracker lookup brings a new Events object with new trackers.
        Events(
            listOf<Tracker>(
                ScreenTracker(androidApplication()),
                EventsTracker(androidApplication()),
                SessionTracker(androidApplication()),
                PurchaseTracker(androidApplication())
            )
        )
    }
    factory<RestApiDispatcher> { RestApiDispatcher() }
    factory<ApiService> { ApiServiceImpl(get()) }
    factory<SessionCommands> { AccountRepositoryStoreImpl(get()) }
    factory<ConnectionApi> { ConnectionApiImpl(get()) }
    factory<LocationGateway> { LocationStorage(get()) }
    factory<SettingsRepository> { AdsRepositoryApiImpl(get()) }
    // AdsConfig and AdsStore are separate factories, so they get two distinct PreferenceAdsConfig
    // objects even when requested together and share nothing held in those objects.
    factory<AdsConfig> { PreferenceAdsConfig(get()) }
    factory<AdsStore> { PreferenceAdsConfig(get()) }
    factory<FileStorage> { FileStorageImpl(get()) }
    factory<DeviceInfoProvider> { DeviceInfoProviderImpl(get()) }
    factory<VpnApi> { VpnRepositoryApiImpl(get()) }
    factory<VpnProfileSource> { VpnProfileSourceImpl(get()) }
    factory<FetcherApi> { FetcherApiImpl(get()) }
    factory<AnalyticsRepositoryApi> { AnalyticsRepositoryImpl(get()) }
    // Single, so all consumers share one LanguageStore, unlike the factories here, which give a
    // new instance on each lookup.
    single<LanguageStore> { LanguageRepository(get()) }
    factory<StatusStorage> { StatusStorage(get()) }
    // As a factory, this calls DeviceInfo.getDeviceIdHash() again every time AppSettings is
    // resolved.
    factory<AppSettings> { AppSettings(get(), DeviceInfo.getDeviceIdHash()) }
    // As a single, every AdManager user shares one PlayStoreBillingImpl, built on its first
    // lookup.
    single<AdManager> { PlayStoreBillingImpl(get()) }
    single<VpnManager> { VpnManagerImpl() }
    factory<VpnNotificationDispatcher> { VpnNotificationManager() }
}

public val serviceModule = module {
    factory<AccountGateway> { AccountGatewayImpl(get(), get()) }
    factory<AuthService> { AuthServiceImpl(get(), get()) }
    factory<ConnectionRepository> { ConnectionRepositoryImpl(get(), get()) }
    // Single, so the ad network list and its two instances are built once and shared by every
    // AdController user.
    single<AdController> {
        // The ad networks are listed as DefaultAdNetwork then AdNetworkImpl, each given the
        // application context.
        AdsGatewayImpl(
            get(),
            get(),
            get(),
            listOf<AdInstance>(DefaultAdNetwork(androidApplication()), AdNetworkImpl(androidApplication()))
        )
    }
    factory<SuspendingFetcher> { SuspendingFetcherImpl(get()) }
    factory<ConnectionTimer> { ConnectionTimerImpl(get()) }
    factory<EventTracker> { AnalyticsGatewayImpl(get(), get()) }
    factory<ResourceProvider> { ResourceProviderImpl(get()) }
    factory<AttachmentProvider> { AttachmentProviderImpl(get(), get()) }
    factory<InAppUpdater> { InAppUpdaterImpl() }
    factory<ItemStore<Language>> { ItemStoreImpl(get()) }
    factory<SessionManager> { SessionManager(get()) }
}

public val viewModelFactoryModule = module {
    // ViewModelFactoryImpl is built with no arguments, so nothing it needs comes from Koin here.
    factory<ViewModelFactory> { ViewModelFactoryImpl() }
}

public val screenModule = module {
    single<AppScreen> { AppScreen() }
}

public val debugModule = module {
    factory<PreferencesStore> { PreferencesStoreImpl(get()) }
    // Must pass the same "debug" qualifier; a plain get<PreferenceStore>() would fail, because the
    // only PreferenceStore definition here is named.
    factory<DebugSettings> { DebugSettingsImpl(get<PreferenceStore>(named("debug"))) }
    // Preference store reserved for debug settings, resolved by the "debug" qualifier
    single<PreferenceStore>(named("debug")) {
        // Built through whatever ProviderPreferenceStore is declared, under the file name
        // debug_prefs with useEncryption set to false; as a single it is created only once.
        get<ProviderPreferenceStore>().createPreferenceStore(get(), "debug_prefs", false)
    }
    // Koin ties the instance to the requesting owner's ViewModel lifecycle.
    viewModel<DebugServerConfigViewModel> { DebugServerConfigViewModel(get(), get()) }
    viewModel<UserTypeDebugViewModel> { UserTypeDebugViewModel(get()) }
}

public val networkModule = module {
    // The five dependencies are each resolved by parameter type on every lookup, because this
    // entry is a factory.
    factory<StartVpnInteractor> { StartVpnInteractorImpl(get(), get(), get(), get(), get()) }
    factory<ServiceController> { ServiceControllerImpl(get(), get(), get()) }
    factory<ConnectionStateProvider> { ConnectionStateProviderImpl(get()) }
    factory<SendStartVpnInteractor> { SendStartVpnInteractorImpl(get()) }
    factory<StartSessionInteractor> { StartSessionInteractorImpl(get(), get(), get()) }
}

public val systemInfoModule = module {
    single<SystemInfo> { SystemInfoImpl(get()) }
}

public val navigatorModule = module {
    single<Navigator> { NavigatorImpl() }
}

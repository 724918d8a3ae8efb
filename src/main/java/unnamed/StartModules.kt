/*
 * Each module here either only includes modules declared elsewhere or is empty, and only
 * viewModelModule defines bindings of its own. An empty module loads without error and adds
 * nothing.
 */
package unnamed

import org.koin.dsl.module

/**
 * The modules UWApplication lists, made of the modules Modules.kt declares.
 */
val dataModule = module { includes(authModule) }

val repositoryModule = module { includes(configModule) }

// The app keeps no database: its stores are SharedPreferences and DataStore files (dataModule).
val databaseModule = module { }

// The use cases are bound in networkModule.
val useCaseModule = module { }

val viewModelModule = module {
    includes(viewModelFactoryModule, screenModule, navigatorModule)
    // One signal shared by SplashActivity (waits) and SplashFragment (sends).
    single { SignalFlow() }
    // The interstitial's next screen, shared by whoever opens it and the interstitial itself.
    single { ScreenFlow() }
    // factory builds a new InterstitialViewModel on every request, unlike the two singles above
    // that all callers share.
    factory { InterstitialViewModel() }
}

val analyticsModule = module { includes(loggerModule) }

// The billing manager (AdManager) is bound in authModule.
val billingModule = module { }

val settingsModule = module { includes(systemInfoModule) }

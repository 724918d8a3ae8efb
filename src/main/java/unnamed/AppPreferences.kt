package unnamed

/** The type of the VPN service's app-preferences field (CharonVpnService_MembersInjector); the service reads none of it. */
open class AppPreferences

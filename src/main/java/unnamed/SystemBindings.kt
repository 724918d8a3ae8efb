/*
 * Marker interfaces with member-less implementations. The constructors only keep the Context, and
 * AppSettings also exposes deviceIdHash as a property. LoggerImpl and NavigatorImpl take no
 * arguments at all.
 */
package unnamed

import android.content.Context

/**
 * The types that ModulesKt binds (authModule, loggerModule, systemInfoModule, navigatorModule)
 * and that no class of the app asks Koin for yet.
 */
class LoggerImpl : Logger

interface FileStorage

class FileStorageImpl(private val context: Context) : FileStorage

interface DeviceInfoProvider

class DeviceInfoProviderImpl(private val context: Context) : DeviceInfoProvider

interface VpnProfileSource

class VpnProfileSourceImpl(private val context: Context) : VpnProfileSource

class StatusStorage(private val context: Context)

class AppSettings(private val context: Context, val deviceIdHash: String)

interface SystemInfo

class SystemInfoImpl(private val context: Context) : SystemInfo

interface Navigator

class NavigatorImpl : Navigator

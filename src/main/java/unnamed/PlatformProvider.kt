package unnamed

import android.annotation.SuppressLint
import android.content.Context

/**
 * An abstract class that provides methods to execute a [TopicsRequest] and return a [TopicsResponse].
 */
abstract class PlatformProvider internal constructor() {
  abstract suspend fun execute(request: TopicsRequest): TopicsResponse

  companion object Factory {
    /**
     * Creates a [PlatformProvider] for the current device, or returns null when none is supported.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    fun create(context: Context): PlatformProvider? {
      // The newer version is checked first; version 4 gets the legacy provider, and anything lower
      // gets null.
      return when {
        SdkVersionInfo.version() >= 5 -> AndroidTopicsProvider(context)
        SdkVersionInfo.version() == 4 -> LegacyTopicsProvider(context)
        else -> null
      }
    }
  }
}

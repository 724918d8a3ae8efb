/*
 * Declares a suspendable contract for intercepting identify and group events, and a factory that
 * picks a handler from the storage's runtime type.
 */
package unnamed

internal interface IdentifyInterceptor {

    suspend fun fetchState(): Event?

    suspend fun handleIdentify(result: Event): Event

    suspend fun handleGroup(result: Event): Event

    suspend fun stop()

    companion object {
        fun create(
            storage: AmplitudeResponse,
            logger: Logger,
            amplitude: AmplitudeClient
        ): IdentifyInterceptor? {
            // Checks run in order, so a storage matching both types gets IdentifyHandler; any
            // other storage yields null after a debug log.
            return when (storage) {
                is EventStorage -> IdentifyHandler(storage, logger, amplitude)
                is ResponseStorage -> IdentifyStorageHandler(storage)
                else -> {
                    logger.debug("Custom storage, identify intercept not started")
                    null
                }
            }
        }
    }
}

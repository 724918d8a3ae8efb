/*
 * Fetches data in a suspending call, wrapped in DataResult.
 */
package unnamed

interface SuspendingFetcher {

    suspend fun fetch(): DataResult<FetchedData>
}

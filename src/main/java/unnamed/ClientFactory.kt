package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

object ClientFactory {

    /**
     * A null job is passed straight through to Job().
     */
    @JvmStatic
    fun create(job: Job? = null): CompletableJob {
        return Job(job)
    }
}

package unnamed

object ClientFactory {

    /**
     * A null job is passed straight through to QY.
     */
    @JvmStatic
    fun create(job: jv? = null): Vb {
        return QY(job)
    }
}

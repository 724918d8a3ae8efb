package unnamed

open class ChainedNode(job: Job?) : Node(true), Flaggable {
    init {
        attach(job)
    }

    /**
     * Initialisers run in order, so this reads parent only after the init block's attach(job).
     */
    private val flaggedAncestor: Boolean = computeFlaggedAncestor()

    override fun isFlagged(): Boolean = flaggedAncestor

    override fun isTerminal(): Boolean = true

    // Walks up the parent links and reports whether any ancestor node is flagged.
    private fun computeFlaggedAncestor(): Boolean {
        var link = parent as? ParentLink
        while (link != null) {
            val node = link.getNode()
            if (node != null && node.isFlagged()) return true
            // The walk ends at the first link whose node is null or whose parent is no ParentLink.
            link = node?.parent as? ParentLink
        }
        return false
    }
}

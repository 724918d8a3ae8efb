package unnamed

/**
 * A collection of matched subsequence in a character sequence
 * returned by [Regex] operations.
 */
interface MatchGroupCollection : Collection<MatchGroup?> {
    /**
     * Returns a matched subsequence by its sequential number.
     *
     * Returns `null` if the group with the specified number has not been matched.
     */
    operator fun get(index: Int): MatchGroup?
}

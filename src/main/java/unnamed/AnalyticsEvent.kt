package unnamed

/**
 * @param eventType The event type.
 * @param eventProperties The event properties.
 * @param userProperties The user properties.
 * @param groups The groups.
 * @param groupProperties The group properties.
 */
public data class AnalyticsEvent(
    public val eventType: String,
    public val eventProperties: Map<String, Any?>?,
    public val userProperties: Map<String, Any?>?,
    public val groups: Map<String, Any?>?,
    public var groupProperties: Map<String, Any?>?,
) {
    /**
     * Prints as "Event(...)" instead of the data class's own name, so log output keeps that
     * prefix.
     */
    override fun toString(): String =
        "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
}

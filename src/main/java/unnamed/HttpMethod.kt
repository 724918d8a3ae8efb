package unnamed

/**
 * Names are compared case-sensitively, so "get" permits a body while "GET" does not.
 */
object HttpMethod {
    /** Returns true if the method is neither GET nor HEAD. */
    @JvmStatic
    fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

    /** Returns true for POST, PUT, PATCH, PROPPATCH and REPORT. */
    @JvmStatic
    fun requiresRequestBody(method: String): Boolean =
        when (method) {
            "POST", "PUT", "PATCH", "PROPPATCH", "REPORT" -> true
            else -> false
        }

    /** Returns true unless the method is PROPFIND. */
    fun redirectsWithBody(method: String): Boolean = method != "PROPFIND"

    fun isPropfind(method: String): Boolean = method == "PROPFIND"
}

/*
 * Wraps a JSON response as a failed result, deriving its error message once at construction.
 */
package unnamed

import org.json.JSONObject

internal class FailedResponse(response: JSONObject) : ZQ {
    /**
     * Status is always FAILED, whatever the response holds.
     */
    private val status = ps.FAILED
    val errorMessage = Zu.c(response, "error", "")

    override fun b(): ps = status
}

/*
 * Reads the "error" text from a JSON reply, defaulting to empty.
 */
package unnamed

import org.json.JSONObject

class ErrorResponse(response: JSONObject) : TimeoutProvider {
    val status = TimeoutKind.PAYLOAD_TOO_LARGE

    val errorMessage = JsonUtils.stringOrDefault(response, "error", "")
}

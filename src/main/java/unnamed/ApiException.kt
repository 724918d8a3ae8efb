/*
 * Exception type with an optional message, extending the base exception.
 */
package unnamed

class ApiException : BaseException {
    companion object {
        private const val serialVersionUID = 1L
    }

    constructor() : super()

    constructor(message: String?) : super(message)
}

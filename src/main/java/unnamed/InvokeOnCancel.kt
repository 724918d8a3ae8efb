package unnamed

/**
 * The straightforward implementation of [CancelHandler] that simply
 * invokes the specified [handler] on cancel.
 */
private class InvokeOnCancel(
    private val handler: (Throwable?) -> Unit
) : CancelHandler() {
    /**
     * The cause may be null and is passed to the handler as is.
     */
    override fun onCancel(e: Throwable?) = handler.invoke(e)
    override fun toString() = "InvokeOnCancel[${handler.getClassSimpleName()}@${getHexAddress()}]"
}

package unnamed

import java.net.Proxy

object RequestLineBuilder {

    /**
     * Produces "<g()> <target> HTTP/1.1", where target is all of j() or just its path and query.
     */
    fun buildRequestLine(request: DQ, proxyType: Proxy.Type): String {
        return buildString {
            append(request.g())
            append(' ')

            if (usesAbsoluteForm(request, proxyType)) {
                append(request.j())
            } else {
                append(requestPath(request.j()))
            }

            append(" HTTP/1.1")
        }
    }

    // The full URL goes into the request line only for this request kind sent through an HTTP proxy.
    fun usesAbsoluteForm(request: DQ, type: Proxy.Type): Boolean {
        return !request.f() && type == Proxy.Type.HTTP
    }

    fun requestPath(url: qs): String {
        val path = url.d()
        val query = url.f()
        // A null query drops the '?', but an empty query still leaves a trailing '?'.
        return if (query != null) "$path?$query" else path
    }
}

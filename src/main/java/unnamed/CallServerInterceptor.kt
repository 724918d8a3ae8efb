package unnamed

import java.io.IOException
import java.net.ProtocolException

/**
 * Writes the request to the exchange and reads the server's response.
 */
class CallServerInterceptor(private val forWebSocket: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val exchange = realChain.exchange()!!
        val request = realChain.request()
        val requestBody = request.body()
        // Timestamp taken before the headers are written, so the sent time covers the whole
        // request.
        val sentRequestMillis = System.currentTimeMillis()

        exchange.writeRequestHeaders(request)

        // Ensures responseHeadersStart fires at most once per exchange, whichever path reads the
        // headers first.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        if (HttpMethod.permitsRequestBody(request.method()) && requestBody != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                // Headers must reach the server before it can answer the expectation, or both
                // sides would wait.
                exchange.flushRequest()
                // A null builder means the server sent 100 Continue and the body should follow.
                // Otherwise its final response is used and the body is never sent.
                responseBuilder = exchange.readResponseHeaders(true)
                exchange.responseHeadersStart()
                invokeStartEvent = false
            }
            if (responseBuilder == null) {
                if (requestBody.isDuplex()) {
                    // Prepare a duplex body so that the application can send a request body later.
                    exchange.flushRequest()
                    val bufferedRequestBody = SinkBuffers.buffer(
                        exchange.createRequestBody(request, true)
                    )
                    requestBody.writeTo(bufferedRequestBody)
                } else {
                    // Write the request body if the "Expect: 100-continue" expectation was met.
                    val bufferedRequestBody = SinkBuffers.buffer(
                        exchange.createRequestBody(request, false)
                    )
                    requestBody.writeTo(bufferedRequestBody)
                    // Only a non-duplex body is closed here; a duplex body stays open for the
                    // application to keep writing.
                    bufferedRequestBody.close()
                }
            } else {
                // The expectation failed, so no body is sent. Unless the connection's v() check
                // holds, it accepts no new exchanges.
                exchange.noRequestBody()
                if (!exchange.connection().v()) {
                    exchange.noNewExchanges()
                }
            }
        } else {
            exchange.noRequestBody()
        }

        // Duplex requests stay open after this call, so finishing them here would cut off the
        // body.
        if (requestBody == null || !requestBody.isDuplex()) {
            exchange.finishRequest()
        }
        if (responseBuilder == null) {
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
                invokeStartEvent = false
            }
        }
        var response = responseBuilder
            .request(request)
            .handshake(exchange.connection().handshake())
            .sentRequestAtMillis(sentRequestMillis)
            .receivedResponseAtMillis(System.currentTimeMillis())
            .build()
        var code = response.code()
        // Only one unexpected 100 is skipped; a second one would be returned as the response.
        if (code == 100) {
            // Server sent a 100-continue even though we did not request one. Try again to read the
            // actual response status.
            responseBuilder = exchange.readResponseHeaders(false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
            }
            response = responseBuilder
                .request(request)
                .handshake(exchange.connection().handshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
            code = response.code()
        }
        exchange.responseHeadersEnd(response)

        // A WebSocket 101 upgrade gets EMPTY_RESPONSE rather than a stream over the upgraded
        // connection.
        response = if (forWebSocket && code == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            response.newBuilder()
                .body(EMPTY_RESPONSE)
                .build()
        } else {
            response.newBuilder()
                .body(exchange.openResponseBody(response))
                .build()
        }
        // "Connection: close" on either the request or the response stops reuse of the connection.
        if ("close".equals(response.request().header("Connection"), ignoreCase = true) || "close".equals(
                response.header("Connection"),
                ignoreCase = true
            )
        ) {
            exchange.noNewExchanges()
        }
        // 204 and 205 must carry no body. An unknown length (-1) or zero passes; a 204 with
        // Content-Length 5 throws.
        if ((code == 204 || code == 205) && (response.body()?.contentLength() ?: -1L) > 0L) {
            throw ProtocolException(
                "HTTP $code had non-zero Content-Length: ${response.body()?.contentLength()}"
            )
        }
        return response
    }
}

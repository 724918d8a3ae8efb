/*
 * Abstract use case that takes default options and answers whether a session started.
 */
package unnamed

abstract class StartSessionInteractor:
        UseCase2<DefaultOptions, StartSessionInteractor.Response>() {

    data class Response(val started: Boolean): UseCase2.Output
}

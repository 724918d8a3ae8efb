/*
 * Pairs a use case with optional params and with callbacks for client events and error lists.
 * StateBinding always passes null params.
 */
package unnamed

import kotlinx.coroutines.Deferred

open class InteractorBinding(val interactor: UseCase2<*, *>,
                             val binding: UseCase2.Params? = null,
                             val onState: ((ClientEvent) -> Unit)? = null,
                             val onErrors: ((List<ErrorDetail>) -> Unit)? = null) {
    class StateBinding(interactor: UseCase2<*, *>,
                       onState: ((ClientEvent) -> Unit)?,
                       onErrors: ((List<ErrorDetail>) -> Unit)?) : InteractorBinding(
        interactor, null, onState, onErrors) {

        /**
         * Null until a caller assigns the pending result, so readers must handle null.
         */
        var state: Deferred<UseCaseResult<ClientEvent>>? = null
    }
}

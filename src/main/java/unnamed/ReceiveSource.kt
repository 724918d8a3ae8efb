/*
 * Adds to ReceiverBase a stateFlow exposing a StateSource of the same element type.
 */
package unnamed

public interface ReceiveSource<E> : ReceiverBase<E> {
    public val stateFlow: StateSource<E>
}

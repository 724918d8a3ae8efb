/*
 * A Response variant that carries the successful result value.
 */
package unnamed

class Success<R>(val value: R) : Response<R>()

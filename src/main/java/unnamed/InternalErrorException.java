/*
 * A StatusException fixed to StatusCode.INTERNAL_ERROR that carries a message and a cause.
 */
package unnamed;

public final class InternalErrorException extends StatusException {
    public InternalErrorException(String message, Throwable th) {
        super(StatusCode.INTERNAL_ERROR, message, th);
    }
}

/*
 * ErrorInfoException subclass that only passes its ErrorInfo on to the parent constructor.
 */
package unnamed;

public final class WrappedErrorException extends ErrorInfoException {
    public WrappedErrorException(ErrorInfo errorInfo) {
        super(errorInfo);
    }
}

/*
 * Checked exception with the standard no-argument, message and cause constructors, plus one that
 * takes an ErrorInfo.
 */
package unnamed;

public class AppException extends Exception {

    public AppException() {

    }

    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable cause) {
        super(cause);
    }

    public AppException(ErrorInfo errorInfo) {

    }
}

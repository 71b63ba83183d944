// Stand-in for the services library's ApiException: an exception that carries an ErrorInfo.
package unnamed;

public class ErrorInfoException extends Exception {
    public final ErrorInfo errorInfo;

    public ErrorInfoException(ErrorInfo errorInfo) {
        // A null message reads "null" here, where ApiException puts an empty string after the
        // code.
        super(errorInfo.code + ": " + errorInfo.message);
        this.errorInfo = errorInfo;
    }
}

// Stand-in for the SDK's status exception: a message and cause with a StatusCode.
package unnamed;

public class StatusException extends Exception {
    public final StatusCode code;

    public StatusException(StatusCode code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}

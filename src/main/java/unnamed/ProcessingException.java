/*
 * A checked exception that carries a message and, optionally, the exception that caused it.
 */
package unnamed;

public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Exception exception) {
        super(message, exception);
    }
}

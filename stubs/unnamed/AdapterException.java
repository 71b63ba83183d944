// Stand-in for the ad SDK's exception that wraps a failing adapter call (ad services are not rebuilt here).
package unnamed;

public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}

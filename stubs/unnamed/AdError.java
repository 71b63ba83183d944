// Stand-in for the ad SDK's ad error (ad services are not rebuilt here).
package unnamed;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

// Stand-in for the ad SDK's argument checks (ad services are not rebuilt here).
package unnamed;

public class Preconditions {
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}

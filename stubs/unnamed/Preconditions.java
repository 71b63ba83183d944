// Stand-in for the ad SDK's argument checks, the same null check as ListUtils's (ad services are not rebuilt here).
package unnamed;

public class Preconditions {
    public static <T> T checkNotNull(T reference, Object message) {
        return ListUtils.checkNotNull(reference, String.valueOf(message));
    }
}

// Stand-in for the ad SDK's request id maker (ad services are not rebuilt here).
package unnamed;

import java.util.UUID;

public final class IdUtil {
    public static String newRequestId() {
        return UUID.randomUUID().toString();
    }
}

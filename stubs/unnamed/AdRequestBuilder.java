// Stand-in for the ad SDK's ad request data builder (ad services are not rebuilt here).
package unnamed;

import java.util.HashSet;

public class AdRequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();

    public void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }
}

// Stand-in for the ad SDK's event listener of named events with string data (ad services are not rebuilt here).
package unnamed;

import java.util.Map;

public interface EventListener<T> {
    void onEvent(T sender, Map<String, String> data);
}

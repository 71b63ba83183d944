// Stand-in for the ad SDK's session with its pending task (ad services are not rebuilt here).
package unnamed;

import java.util.TimerTask;

public class Session {
    public TimerTask pendingTask;
}

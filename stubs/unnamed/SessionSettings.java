// Stand-in for the ad SDK's session settings (ad services are not rebuilt here).
package unnamed;

import android.os.Bundle;

public class SessionSettings {
    public final Bundle options;

    public SessionSettings(Bundle options) {
        this.options = options;
    }

    /** A copy of the options as they are now. */
    public Bundle snapshot() {
        return new Bundle(options);
    }
}

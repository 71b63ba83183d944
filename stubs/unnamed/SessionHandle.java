// Stand-in for the ad SDK's session handle (ad services are not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class SessionHandle {
    public final Context context;
    public final Bundle state;
    public final Bundle options;
    public final Object tag;
    public boolean released;

    public SessionHandle(Context context, Bundle state, Bundle options, Object tag) {
        this.context = context;
        this.state = state;
        this.options = options;
        this.tag = tag;
    }

    public void release() {
        released = true;
    }
}

/*
 * Holds a context and session settings, and builds a new SessionHandle on each create call from
 * the context, a snapshot of the settings and their options.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzayt;

import java.util.HashMap;
import java.util.Map;

public final class SessionManager {
    public final Map<String, SessionHandle> sessionMap = new HashMap<>();
    public final SessionSettings settings;
    public final Context context;

    public SessionManager(Context context, zzayt version, SessionSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public final SessionHandle create() {
        return new SessionHandle(this.context, this.settings.snapshot(), this.settings.options, null);
    }
}

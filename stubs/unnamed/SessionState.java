// Stand-in for the ad SDK's session state that SessionProviderFactory builds (ad services are not rebuilt here).
package unnamed;

import android.content.Context;

public class SessionState {
    public final String name;
    public final SettingsData settings;
    public final Context context;
    public final ChainedAdHandler handler;
    public final ResourceData resources;

    public SessionState(String name, SettingsData settings, Context context, ChainedAdHandler handler, ResourceData resources) {
        this.name = name;
        this.settings = settings;
        this.context = context;
        this.handler = handler;
        this.resources = resources;
    }
}

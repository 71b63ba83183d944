// Stand-in for the service that ServiceFactory provides, configured from a context, a configuration and an executor.
package unnamed;

import android.content.Context;

public class ConfiguredService {
    public final Context context;
    public final ServiceConfig config;
    public final ServiceExecutor executor;

    public ConfiguredService(Context context, ServiceConfig config, ServiceExecutor executor) {
        this.context = context;
        this.config = config;
        this.executor = executor;
    }
}

// Stand-in for the ad SDK's request processor that CompositeFactory builds (ad services are not rebuilt here).
package unnamed;

public class RequestProcessor {
    public final EventLogger logger;
    public final TaskScheduler scheduler;
    public final RequestConfig config;
    public final AdLoadFailureObserver handler;

    public RequestProcessor(EventLogger logger, TaskScheduler scheduler, RequestConfig config, AdLoadFailureObserver handler) {
        this.logger = logger;
        this.scheduler = scheduler;
        this.config = config;
        this.handler = handler;
    }
}

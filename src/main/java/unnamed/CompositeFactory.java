/*
 * Dagger factory that builds a new RequestProcessor on each get call, taking one value from each
 * of four injected providers: logger, scheduler, request config and ad-load failure observer.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompositeFactory implements Factory {

  public final Provider<EventLogger> loggerProvider;

  public final Provider<TaskScheduler> schedulerProvider;

  public final Provider<RequestConfig> configProvider;

  public final Provider<AdLoadFailureObserver> failureObserverProvider;

  public CompositeFactory(
      Provider<EventLogger> loggerProvider,
      Provider<TaskScheduler> schedulerProvider,
      Provider<RequestConfig> configProvider,
      Provider<AdLoadFailureObserver> failureObserverProvider) {

    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
    this.failureObserverProvider = failureObserverProvider;
  }

  @Override
  public final Object get() {
    // The providers are read on every call, in argument order, so whether a call sees shared or
    // new dependencies depends on each provider's scope.
    return new RequestProcessor(
        loggerProvider.get(), schedulerProvider.get(), configProvider.get(), failureObserverProvider.get());
  }

}

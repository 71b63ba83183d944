/*
 * Dagger factory that builds a ConfiguredService through ListUtils.provideService, from a context,
 * a service config and an executor taken from its providers.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<ServiceConfig> configProvider;

  public final Provider<ServiceExecutor> executorProvider;

  public ServiceFactory(
      Provider<Context> contextProvider,
      Provider<ServiceConfig> configProvider,
      Provider<ServiceExecutor> executorProvider) {

    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public final Object get() {
    // All three providers are read on each get call, so each service is built from the values they
    // return at that moment.
    ConfiguredService instance = ListUtils.provideService(contextProvider.get(), configProvider.get(), executorProvider.get());
    // Dagger's rule that a non-@Nullable provides method may not yield null.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

}

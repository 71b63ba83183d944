package unnamed;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<ServiceConfig> firstProvider;

  public final Provider<ServiceExecutor> secondProvider;

  public ServiceFactory(
      Provider<Context> contextProvider,
      Provider<ServiceConfig> firstProvider,
      Provider<ServiceExecutor> secondProvider) {

    this.contextProvider = contextProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    ConfiguredService instance = ListUtils.provideService(contextProvider.get(), firstProvider.get(), secondProvider.get());
    ListUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

}

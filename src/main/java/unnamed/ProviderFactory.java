/*
 * Dagger factory that builds a ConfiguredComponent from the ComponentConfig taken from its
 * provider.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {
  public final Provider<ComponentConfig> provider;

  public ProviderFactory(Provider<ComponentConfig> provider) {
    this.provider = provider;
  }

  public static ProviderFactory create(Provider<ComponentConfig> provider) {
    return new ProviderFactory(provider);
  }

  @Override
  public final Object get() {
    // Read on each get call, so each component is built from the config the provider returns at
    // that moment.
    ComponentConfig config = provider.get();
    return new ConfiguredComponent(config);
  }
}
